package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the measurement SDK's command handler groups: 0 bitwise, 1 comparison, 2 control,
 * 3 logic, 4 loops, 5 arithmetic, 6 script-defined functions, 7 variables and values.
 */
public final class t_2 {
    public final ArrayList<g0_2> a = new ArrayList<>();
    public final int b;

    public t_2(int group) {
        this.b = group;
        switch (group) {
            case 0:
                a.addAll(Arrays.asList(g0_2.BITWISE_AND, g0_2.BITWISE_LEFT_SHIFT, g0_2.BITWISE_NOT, g0_2.BITWISE_OR,
                        g0_2.BITWISE_RIGHT_SHIFT, g0_2.BITWISE_UNSIGNED_RIGHT_SHIFT, g0_2.BITWISE_XOR));
                break;
            case 1:
                a.addAll(Arrays.asList(g0_2.EQUALS, g0_2.GREATER_THAN, g0_2.GREATER_THAN_EQUALS, g0_2.IDENTITY_EQUALS,
                        g0_2.IDENTITY_NOT_EQUALS, g0_2.LESS_THAN, g0_2.LESS_THAN_EQUALS, g0_2.NOT_EQUALS));
                break;
            case 2:
                a.addAll(Arrays.asList(g0_2.APPLY, g0_2.BLOCK, g0_2.BREAK, g0_2.CASE, g0_2.DEFAULT, g0_2.CONTINUE,
                        g0_2.DEFINE_FUNCTION, g0_2.FN, g0_2.IF, g0_2.QUOTE, g0_2.RETURN, g0_2.SWITCH, g0_2.TERNARY));
                break;
            case 3:
                a.addAll(Arrays.asList(g0_2.AND, g0_2.NOT, g0_2.OR));
                break;
            case 4:
                a.addAll(Arrays.asList(g0_2.FOR_IN, g0_2.FOR_IN_CONST, g0_2.FOR_IN_LET, g0_2.FOR_LET, g0_2.FOR_OF,
                        g0_2.FOR_OF_CONST, g0_2.FOR_OF_LET, g0_2.WHILE));
                break;
            case 5:
                a.addAll(Arrays.asList(g0_2.ADD, g0_2.DIVIDE, g0_2.MODULUS, g0_2.MULTIPLY, g0_2.NEGATE,
                        g0_2.POST_DECREMENT, g0_2.POST_INCREMENT, g0_2.PRE_DECREMENT, g0_2.PRE_INCREMENT, g0_2.SUBTRACT));
                break;
            case 7:
                a.addAll(Arrays.asList(g0_2.ASSIGN, g0_2.CONST, g0_2.CREATE_ARRAY, g0_2.CREATE_OBJECT,
                        g0_2.EXPRESSION_LIST, g0_2.GET, g0_2.GET_INDEX, g0_2.GET_PROPERTY, g0_2.NULL, g0_2.SET_PROPERTY,
                        g0_2.TYPEOF, g0_2.UNDEFINED, g0_2.VAR));
                break;
            default:
                break;
        }
    }

    /** Rejects a command this group cannot run. */
    public final o_2 a(String name) {
        throw new IllegalArgumentException(String.format("Command not supported: %s", name));
    }

    /** Runs body once per element, each in the scope the binder gives; break ends, return propagates. */
    public static o_2 b(d0_2 binder, Iterator it, o_2 body) {
        while (it.hasNext()) {
            ArtistItem pass = binder.n((o_2) it.next());
            o_2 result = pass.evaluateBlock((f_2) body);
            if (result instanceof i_2) {
                i_2 control = (i_2) result;
                if ("break".equals(control.u)) {
                    return o_2.h;
                }
                if ("return".equals(control.u)) {
                    return control;
                }
            }
        }
        return o_2.h;
    }

    /** Builds a function from (name, parameter list, body statements...). */
    public static p_2 c(ArtistItem scope, List args) {
        String name = scope.evaluate((o_2) args.get(0)).e();
        o_2 paramList = scope.evaluate((o_2) args.get(1));
        if (!(paramList instanceof f_2)) {
            throw new IllegalArgumentException("FN requires an ArrayValue of parameter names found " + paramList.getClass().getCanonicalName());
        }
        ArrayList<String> params = new ArrayList<>();
        for (o_2 param : (List<o_2>) ((f_2) paramList).G()) {
            params.add(param.e());
        }
        ArrayList<o_2> body = new ArrayList<>();
        for (int i = 2; i < args.size(); i++) {
            body.add((o_2) args.get(i));
        }
        return new p_2(name, params, body, scope);
    }

    /** Loose equality. */
    public static boolean d(o_2 left, o_2 right) {
        if (left.getClass().equals(right.getClass())) {
            if (left instanceof u_2 || left instanceof NullValue) return true;
            if (left instanceof h_2) {
                return !Double.isNaN(left.a()) && left.a().doubleValue() == right.a().doubleValue();
            }
            if (left instanceof q || left instanceof g_2) return left.equals(right);
            return left == right;
        }
        if ((left instanceof u_2 || left instanceof NullValue) && (right instanceof u_2 || right instanceof NullValue)) {
            return true;
        }
        if (left instanceof h_2 && right instanceof q || left instanceof q && right instanceof h_2
                || left instanceof g_2 || right instanceof g_2) {
            return left.a().doubleValue() == right.a().doubleValue();
        }
        return false;
    }

    /** left < right: strings compare by text, everything else by number. */
    public static boolean e(o_2 left, o_2 right) {
        if (left instanceof q && right instanceof q) {
            return left.e().compareTo(right.e()) < 0;
        }
        double l = left.a(), r = right.a();
        return !Double.isNaN(l) && !Double.isNaN(r) && l < r;
    }

    /** left <= right. */
    public static boolean f(o_2 left, o_2 right) {
        if (left instanceof q && right instanceof q) {
            return left.e().compareTo(right.e()) <= 0;
        }
        double l = left.a(), r = right.a();
        return !Double.isNaN(l) && !Double.isNaN(r) && l <= r;
    }
}
