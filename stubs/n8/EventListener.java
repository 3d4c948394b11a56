package n8;

/** Stand-in for the measurement SDK's OnEventListener: the type registerListener takes. */
public interface EventListener {
}
