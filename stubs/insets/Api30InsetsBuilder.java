/** Stand-in for WindowInsetsCompat.Builder's implementation for API 30: it wraps the real builder. */
package insets;

public final class Api30InsetsBuilder {
    public final androidx.core.view.WindowInsetsCompat.Builder builder = new androidx.core.view.WindowInsetsCompat.Builder();

    public androidx.core.view.WindowInsetsCompat build() {
        return this.builder.build();
    }
}
