/*
 * Adapts a NetworkProvider to Provider. Each get fetches a NetworkListener from it and pairs that
 * listener with the shared executor in a new ListenerEntry.
 */
package unnamed;

public final class NetworkProviderWrapper implements Provider {
    public final NetworkProvider provider;

    public NetworkProviderWrapper(ModuleContext module, NetworkProvider provider) {
        this.provider = provider;
    }

    public static NetworkProviderWrapper of(ModuleContext module, NetworkProvider provider) {
        return new NetworkProviderWrapper(module, provider);
    }

    @Override
    public final Object get() {
        // A new ListenerEntry is built on every call; the cast throws ClassCastException if the
        // provider returns anything other than a NetworkListener.
        return new ListenerEntry(((NetworkListener) this.provider.get()), AdExecutors.SHARED);
    }
}
