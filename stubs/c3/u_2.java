/** Stand-in for Glide's EngineJob: its four executors, its listener and its pool. */
package c3;

public class u_2 {
    public u_2(f3.d_2 diskCacheExecutor, f3.d_2 sourceExecutor, f3.d_2 sourceUnlimitedExecutor, f3.d_2 animationExecutor, v_2 listener, j0.c_2 pool) {
    }
}
