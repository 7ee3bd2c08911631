package unnamed;

/**
 * A Provider of the network module's objects.
 */
public interface NetworkProvider extends Provider {
}
