/** Stand-in for an androidx.core font callback source handed to DispatchHolder kind 28. */
package b0;

public class c_2 {
}
