package com.google.android.gms.internal.measurement;

import app.scope.ArtistItem;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the measurement SDK's script-defined function (name, parameters, body, closure). */
public final class p_2 extends k_2 {
    public final String t;
    public final List<String> params;
    public final List<o_2> body;
    public final ArtistItem closure;

    public p_2(String name, List<String> params, List<o_2> body, ArtistItem closure) {
        this.t = name;
        this.params = params;
        this.body = body;
        this.closure = closure;
    }

    /** Binds the evaluated arguments to the parameters in a child of the closure and runs the body. */
    public final o_2 c(ArtistItem scope, List args) {
        ArtistItem local = closure.createChild();
        for (int i = 0; i < params.size(); i++) {
            o_2 value = i < args.size() ? scope.evaluate((o_2) args.get(i)) : o_2.h;
            local.declare(params.get(i), value);
        }
        local.declare("arguments", new f_2(new ArrayList(args)));
        for (o_2 statement : body) {
            o_2 result = local.evaluate(statement);
            if (result instanceof i_2) {
                i_2 control = (i_2) result;
                if ("return".equals(control.u)) {
                    return control.v == null ? o_2.h : control.v;
                }
            }
        }
        return o_2.h;
    }

    public final String e() { return "function " + (t == null ? "" : t); }
}
