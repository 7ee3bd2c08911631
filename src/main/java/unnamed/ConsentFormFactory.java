package unnamed;

/**
 * Provides a new ConsentFormComponentBuilder on each get().
 */
public final class ConsentFormFactory implements Provider {
    @Override
    public Object get() {
        return new ConsentFormComponentBuilder();
    }
}
