/** Stand-in for androidx.core's FontsContractCompat.FontInfo style: weight b and italic c. */
package b0;

public class g_2 {
    public int b;
    public boolean c;
}
