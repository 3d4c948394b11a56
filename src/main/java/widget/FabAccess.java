package widget;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads and writes the floating-action-button library's non-public members under their own names
 * (mShadowRadius, mMenuOpened, getCircleSize, onActionDown, ...), for the drawables and tasks in
 * this package that work on the library's buttons, labels and menus.
 */
public final class FabAccess {
    /** The transfer mode that erases what lies under a shadow. */
    public static final Xfermode CLEAR = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    private FabAccess() {
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Method method(Object target, String name) throws NoSuchMethodException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The value of the named field of target. */
    public static Object get(Object target, String name) {
        try {
            return field(target, name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean bool(Object target, String name) {
        return (Boolean) get(target, name);
    }

    public static int integer(Object target, String name) {
        return (Integer) get(target, name);
    }

    /** Sets the named field of target. */
    public static void set(Object target, String name, Object value) {
        try {
            field(target, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the named no-argument method of target and returns its result. */
    public static Object call(Object target, String name) {
        try {
            return method(target, name).invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int callInt(Object target, String name) {
        return (Integer) call(target, name);
    }
}
