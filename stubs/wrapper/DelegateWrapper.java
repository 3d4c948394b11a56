/** Stand-in for a wrapper the ads SDK builds around its delegate (type 18). */
package wrapper;

public final class DelegateWrapper {
    public DelegateWrapper(Object delegate) {
    }
}
