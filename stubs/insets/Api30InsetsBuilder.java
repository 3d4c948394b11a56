/** Stand-in for WindowInsetsCompat.Builder's implementation for API 30. */
package insets;

public final class Api30InsetsBuilder {
}
