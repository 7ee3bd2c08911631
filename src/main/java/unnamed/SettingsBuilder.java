/*
 * Collects experiment settings through chained setters and freezes them in a private Settings
 * value on build(). Only the key, the enabled flag, the retry limit and the timeout have setters,
 * so every Settings built here carries DEFAULT for both policies.
 */
package unnamed;

/**
 * Builds ExperimentSettings. The fetch and cache policies start at DEFAULT.
 */
public final class SettingsBuilder {

    /**
     * Until set, key is null, enabled is false and both counts are 0; no setter checks its value,
     * so a negative count passes straight into the built settings.
     */
    private String key;
    private boolean enabled;
    private FetchPolicy fetchPolicy = FetchPolicy.DEFAULT;
    private CachePolicy cachePolicy = CachePolicy.DEFAULT;
    private int maxRetries;
    private int timeoutSeconds;

    public SettingsBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public SettingsBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public SettingsBuilder setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public SettingsBuilder setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    /**
     * Settings holding the values set so far; later changes to this builder don't reach them.
     */
    public ExperimentSettings build() {
        // Arguments are positional; keep them in step with the Settings constructor, where
        // swapping the two int values would still compile.
        return new Settings(key, enabled, fetchPolicy, cachePolicy, maxRetries, timeoutSeconds);
    }

    /**
     * Private, so build() is the only way to create one; every field is final and each getter just
     * returns its field.
     */
    private static final class Settings extends ExperimentSettings {
        private final String key;
        private final boolean enabled;
        private final FetchPolicy fetchPolicy;
        private final CachePolicy cachePolicy;
        private final int maxRetries;
        private final int timeoutSeconds;

        Settings(String key, boolean enabled, FetchPolicy fetchPolicy, CachePolicy cachePolicy,
                int maxRetries, int timeoutSeconds) {
            this.key = key;
            this.enabled = enabled;
            this.fetchPolicy = fetchPolicy;
            this.cachePolicy = cachePolicy;
            this.maxRetries = maxRetries;
            this.timeoutSeconds = timeoutSeconds;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public FetchPolicy getFetchPolicy() {
            return fetchPolicy;
        }

        @Override
        public CachePolicy getCachePolicy() {
            return cachePolicy;
        }

        @Override
        public int getMaxRetries() {
            return maxRetries;
        }

        @Override
        public int getTimeoutSeconds() {
            return timeoutSeconds;
        }
    }
}
