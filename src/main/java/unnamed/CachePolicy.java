package unnamed;

/**
 * How an experiment's fetched settings are cached.
 */
public enum CachePolicy {
    DEFAULT
}
