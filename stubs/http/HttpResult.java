/** Stand-in for the Crashlytics HttpResponse: status code and body. */
package http;

public class HttpResult {
    public final int code;
    public final String body;

    public HttpResult(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
