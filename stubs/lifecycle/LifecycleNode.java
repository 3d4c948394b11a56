/** Stand-in for Glide's LifecycleListener (the stop and destroy callbacks). */
package lifecycle;

public interface LifecycleNode {
    void onStop();

    void onDestroy();
}
