/** Stand-in for an R8-merged state callback with two int notifications (e, v). */
package androidx.appcompat.widget;

public interface d1_2 {
    void e(int value);

    void v(int value);
}
