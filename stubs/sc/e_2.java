/** Stand-in for an R8-merged no-argument callback (k). */
package sc;

public interface e_2 {
    void k();
}
