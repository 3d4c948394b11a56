package components;

/** Stand-in for the components library's factory (renamed). */
public interface ComponentFactory {
    Object create(Object container);
}
