package components;

/** Stand-in for the components library's qualified interface key (renamed): one class, compared by value. */
public final class ComponentInterface {
    public final Class<?> type;

    private ComponentInterface(Class<?> type) {
        this.type = type;
    }

    public static ComponentInterface of(Class<?> type) {
        return new ComponentInterface(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComponentInterface && ((ComponentInterface) other).type.equals(this.type);
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public String toString() {
        return this.type.getName();
    }
}
