package unnamed;

/**
 * The proxy ProxyFactory shares.
 */
public final class DefaultProxy {
}
