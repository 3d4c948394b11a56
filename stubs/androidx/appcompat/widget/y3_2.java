/** Stand-in for an R8-merged item-pick callback: y receives the picked position. */
package androidx.appcompat.widget;

public interface y3_2 {
    void y(int position);
}
