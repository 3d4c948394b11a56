package app.images;

import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.q;

import java.util.List;

/** Stand-in for the measurement SDK's script-engine helpers (argument checks, number conversions). */
public final class ImageHelper {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static g0_2 commandOf(String name) {
        g0_2 command = null;
        if (name != null && !name.isEmpty()) {
            try {
                command = g0_2.valueOf(name);
            } catch (IllegalArgumentException e) {
                command = null;
            }
        }
        if (command == null) {
            throw new IllegalArgumentException(String.format("Unsupported commandName %s", name));
        }
        return command;
    }

    public static void checkArgCount(g0_2 command, int count, List args) {
        checkArgCountByName(command.name(), count, args);
    }

    public static void checkArgCountByName(String name, int count, List args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", name, count, args.size()));
        }
    }

    public static void checkMinArgCount(g0_2 command, int count, List args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(String.format("%s operation requires at least %s parameters found %s", command.name(), count, args.size()));
        }
    }

    /** ECMAScript ToInt32. */
    public static int toInt32(Double value) {
        return (int) toUint32(value);
    }

    /** ECMAScript ToUint32. */
    public static long toUint32(Double value) {
        if (value == null || value.isNaN() || value.isInfinite() || value == 0.0d) {
            return 0L;
        }
        double truncated = Math.signum(value) * Math.floor(Math.abs(value));
        double modulo = truncated % 4294967296.0d;
        if (modulo < 0) {
            modulo += 4294967296.0d;
        }
        return (long) modulo;
    }

    /** Strict equality: same kind of value and same content (NaN never equal). */
    public static boolean strictEquals(o_2 left, o_2 right) {
        if (left == null || right == null || !left.getClass().equals(right.getClass())) {
            return false;
        }
        if (left instanceof h_2) {
            return !Double.isNaN(left.a()) && left.a().doubleValue() == right.a().doubleValue();
        }
        if (left instanceof q) {
            return left.e().equals(right.e());
        }
        return left.equals(right) || left == right;
    }

    /** A non-negative whole number. */
    public static boolean isIndex(o_2 value) {
        if (!(value instanceof h_2)) {
            return false;
        }
        double d = value.a();
        return d >= 0 && d == Math.floor(d) && !Double.isInfinite(d);
    }
}
