/** Stand-in for WindowInsetsCompat.Builder's implementation for API below 29. */
package insets;

public final class LegacyInsetsBuilder {
}
