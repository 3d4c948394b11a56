/** Stand-in for the Facebook SDK's SessionEventsState: identifiers plus the anonymous app-device id. */
package d4;

public class p_2 {
    public p_2(n4.b_2 identifiers, String anonymousId) {
    }
}
