package app.locks;

import java.util.ArrayDeque;
import java.util.Queue;

/** Stand-in for the image library's pool of released write locks. */
public final class LockPool {
    public final Queue queue = new ArrayDeque();

    public LockPool(int kind) {
    }
}
