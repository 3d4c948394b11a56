package ob;

/** Stand-in for the dependency-injection Provider of the application context. */
public interface ContextProvider {
    Object get();
}
