/** Stand-in for the Facebook SDK's AccessTokenAppIdPair, the key of an event-state map. */
package d4;

public class b_2 {
}
