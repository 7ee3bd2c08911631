/*
 * Builds a ProviderMap. addNetworkAttribute stores the given provider under the fixed key
 * "Network", and build wraps the collected entries.
 */
package unnamed;

public final class NetworkRequestBuilder extends GeneratedRequestBuilder {
    public NetworkRequestBuilder(int capabilities, MapBuilderToken target) {
        super(1);
    }

    public final NetworkRequestBuilder addNetworkAttribute(Object network, NetworkProvider provider) {
        super.put("Network", provider);
        return this;
    }

    public final ProviderMap build() {
        // build wraps whatever entries have been put so far, passing null as the second argument.
        return new ProviderMap(this.entries, null);
    }
}
