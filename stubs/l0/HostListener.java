package l0;

/** Stand-in for the dependency-injection Provider interface. */
public interface HostListener {
    Object get();
}
