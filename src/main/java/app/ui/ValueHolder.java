package app.ui;

/**
 * Holds a single int type code and declares nothing else.
 */
public final class ValueHolder implements ResultCallback {
    public final int type;

    public ValueHolder(int type) {
        this.type = type;
    }
}
