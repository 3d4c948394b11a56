/** Stand-in for an R8-merged listener with an int notification (l) and a done notification (d). */
package c0;

public interface m_2 {
    void l(int value);

    void d();
}
