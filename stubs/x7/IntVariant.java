package x7;

import app.dispatch.Variant;

/** Stand-in for a library int value wrapper. */
public final class IntVariant implements Variant {
    public IntVariant(int value) {
    }

    @Override
    public Variant B(int i) {
        return new IntVariant(i);
    }
}
