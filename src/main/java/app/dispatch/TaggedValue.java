/*
 * Pairs an integer tag with any value, both fixed at construction.
 */
package app.dispatch;

public final class TaggedValue implements ThumbnailLoadTask {
    public final int tag;
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
