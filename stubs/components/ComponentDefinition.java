package components;

import java.util.Set;

/** Stand-in for the components library's component definition (renamed): what a builder builds. */
public final class ComponentDefinition {
    public ComponentDefinition(String name, Set providedInterfaces, Set dependencies, int instantiation, int type, ComponentFactory factory, Set publishedEvents) {
    }
}
