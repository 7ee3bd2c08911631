package unnamed;

/**
 * A ProviderSource that makes a new instance on each provide().
 */
public interface InstanceFactory extends ProviderSource {
}
