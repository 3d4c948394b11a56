/** Stand-in for Glide's EngineJobListener. */
package c3;

public class v_2 {
}
