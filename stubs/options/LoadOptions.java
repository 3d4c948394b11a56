/** Stand-in for Glide's Options (transcoder settings). */
package options;

public class LoadOptions {
}
