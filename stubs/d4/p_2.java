/** Stand-in for the Facebook SDK's SessionEventsState: identifiers plus the anonymous app-device id. */
package d4;

import java.util.ArrayList;

public class p_2 {
    public final n4.b_2 identifiers;
    public final String anonymousId;
    public final ArrayList<Object> events = new ArrayList<Object>();

    public p_2(n4.b_2 identifiers, String anonymousId) {
        this.identifiers = identifiers;
        this.anonymousId = anonymousId;
    }
}
