/** Stand-in for a wrapper the ads SDK builds around its delegate (type 18); it only keeps the delegate. */
package wrapper;

public final class DelegateWrapper {
    public final Object delegate;

    public DelegateWrapper(Object delegate) {
        this.delegate = delegate;
    }
}
