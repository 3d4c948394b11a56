/** Stand-in for an R8-merged result holder: n the last result, t a pending flag, a() hands the result on (the concrete holder decides how). */
package p2;

public abstract class e_2 {
    public c_2 n;
    public boolean t;

    public abstract void a();
}
