/** Stand-in for WindowInsetsCompat.Builder's implementation for API 29. */
package insets;

public final class Api29InsetsBuilder {
}
