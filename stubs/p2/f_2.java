/** Stand-in for an R8-merged consumer of a p2.c_2 result. */
package p2;

public interface f_2 {
    void f(c_2 data);
}
