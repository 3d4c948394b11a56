package components;

/** Stand-in for the components library's factory (renamed): the type a ComponentDefinition holds. */
public interface ComponentFactory {
}
