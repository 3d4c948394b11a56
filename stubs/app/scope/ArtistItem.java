package app.scope;

import app.dispatch.TaggedHolder;

import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.i_2;
import com.google.android.gms.internal.measurement.o_2;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the measurement SDK's script scope: variables, constants, a parent and the evaluator. */
public class ArtistItem {
    public final ArtistItem parent;
    public final TaggedHolder evaluator;
    public final Map<String, o_2> values = new HashMap<>();
    public Map constants = new HashMap();

    public ArtistItem(ArtistItem parent, TaggedHolder evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    public final ArtistItem createChild() {
        return new ArtistItem(this, evaluator);
    }

    public final void declare(String name, o_2 value) {
        if (constants.containsKey(name)) {
            return;
        }
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, value);
        }
    }

    /** Updates the scope that holds name, or declares it here when no scope does. */
    public final void assign(String name, o_2 value) {
        for (ArtistItem scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                scope.declare(name, value);
                return;
            }
        }
        declare(name, value);
    }

    public final boolean isDefined(String name) {
        for (ArtistItem scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                return true;
            }
        }
        return false;
    }

    public final o_2 lookup(String name) {
        for (ArtistItem scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                return scope.values.get(name);
            }
        }
        throw new IllegalArgumentException(String.format("Value is not defined: %s", name));
    }

    public final o_2 evaluate(o_2 node) {
        return evaluator.evaluateNode(this, node);
    }

    /** Runs the statements in order; a control value (break, continue, return) stops and is returned. */
    public final o_2 evaluateBlock(f_2 block) {
        o_2 result = o_2.h;
        for (int i = 0; i < block.z(); i++) {
            result = evaluate(block.x(i));
            if (result instanceof i_2) {
                return result;
            }
        }
        return result;
    }
}
