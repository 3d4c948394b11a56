/** Stand-in for the Crashlytics HttpRequestFactory. */
package network;

public class RequestFactory {
}
