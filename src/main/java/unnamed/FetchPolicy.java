package unnamed;

/**
 * How an experiment's settings are fetched.
 */
public enum FetchPolicy {
    DEFAULT
}
