package components;

/** Stand-in for the components library's dependency (renamed): the interface depended on. */
public final class ComponentDependency {
    public final ComponentInterface dependencyInterface;

    public ComponentDependency(ComponentInterface dependencyInterface) {
        this.dependencyInterface = dependencyInterface;
    }
}
