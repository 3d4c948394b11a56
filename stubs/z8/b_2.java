/** Stand-in for an R8-merged six-slot holder (a to f). */
package z8;

public class b_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}
