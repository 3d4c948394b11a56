/** Stand-in for an R8-merged result object handed to p2.f_2. */
package p2;

public class c_2 {
}
