package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.HashSet;

/** Stand-in for the ads SDK's JavaScript engine session: its handlers and the engine they sit on. */
public class bl extends al {
    public final HashSet u = new HashSet();
    public final Engine t = new Engine();

    public static final class Engine {
        public final HashMap<String, ej> handlers = new HashMap<>();

        /** Unregisters the handler under name. */
        public void c(String name, ej handler) {
            if (handlers.get(name) == handler) {
                handlers.remove(name);
            }
        }
    }
}
