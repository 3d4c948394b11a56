/** Stand-in for androidx.core's Pools.Pool as handed to Glide's EngineJob factory. */
package j0;

public class c_2 {
}
