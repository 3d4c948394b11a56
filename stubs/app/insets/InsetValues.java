package app.insets;

/** Stand-in for the core library's Insets. */
public final class InsetValues {
    /**
     * Unlike Insets, there is no equals here, so equal values compare unequal.
     */
    public final int left, top, right, bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }
}
