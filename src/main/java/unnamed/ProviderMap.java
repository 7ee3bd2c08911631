package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A Provider of a fixed map of providers, copied when it is built.
 */
public final class ProviderMap implements Provider {
    private final Map providers;

    /** The second argument is not used; NetworkRequestBuilder passes null. */
    public ProviderMap(Map providers, Object unused) {
        this.providers = Collections.unmodifiableMap(new LinkedHashMap(providers));
    }

    @Override
    public Object get() {
        return providers;
    }
}
