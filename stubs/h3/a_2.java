/** Stand-in for Glide's UnitModelLoader-style loader over a u0_2 factory. */
package h3;

public class a_2 implements g3.t_2 {
    public a_2(app.delegate.u0_2 factory) {
    }
}
