package unnamed;

/**
 * A component instance paired with the type it is registered under.
 */
public final class ComponentRegistration {

    public final Object instance;
    public final Class<?> type;

    private ComponentRegistration(Object instance, Class<?> type) {
        this.instance = instance;
        this.type = type;
    }

    public static ComponentRegistration of(Object instance, Class<?> type) {
        return new ComponentRegistration(instance, type);
    }
}
