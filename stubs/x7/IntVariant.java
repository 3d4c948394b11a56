package x7;

import app.dispatch.Variant;

/** Stand-in for a library int value wrapper. */
public final class IntVariant implements Variant {
    public final int value;

    public IntVariant(int value) {
        this.value = value;
    }

    @Override
    public Variant B(int i) {
        return new IntVariant(i);
    }
}
