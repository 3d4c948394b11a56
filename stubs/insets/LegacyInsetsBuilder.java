/** Stand-in for WindowInsetsCompat.Builder's implementation for API below 29: it wraps the real builder. */
package insets;

public final class LegacyInsetsBuilder {
    public final androidx.core.view.WindowInsetsCompat.Builder builder = new androidx.core.view.WindowInsetsCompat.Builder();

    public androidx.core.view.WindowInsetsCompat build() {
        return this.builder.build();
    }
}
