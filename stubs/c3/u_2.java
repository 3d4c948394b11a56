/** Stand-in for Glide's EngineJob: its four executors, its listener and its pool. */
package c3;

public class u_2 {
    public final f3.d_2 diskCacheExecutor;
    public final f3.d_2 sourceExecutor;
    public final f3.d_2 sourceUnlimitedExecutor;
    public final f3.d_2 animationExecutor;
    public final v_2 listener;
    public final j0.c_2 pool;

    public u_2(f3.d_2 diskCacheExecutor, f3.d_2 sourceExecutor, f3.d_2 sourceUnlimitedExecutor, f3.d_2 animationExecutor, v_2 listener, j0.c_2 pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.listener = listener;
        this.pool = pool;
    }
}
