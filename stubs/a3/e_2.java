/** Stand-in for Glide's DataFetcher. */
package a3;

public interface e_2 {
}
