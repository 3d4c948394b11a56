/** Stand-in for firebase-common registrar's version extractors merged into one class; t picks the value (12 target SDK, 13 min SDK, 14 device type, other installer). */
package k8;

public final class b_2 implements app.core.e_2 {
    public final int t;

    public b_2(int t) {
        this.t = t;
    }
}
