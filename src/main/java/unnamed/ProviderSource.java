package unnamed;

/**
 * Makes the object a ProviderWrapper gives.
 */
public interface ProviderSource {
    Object provide();
}
