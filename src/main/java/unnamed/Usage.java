package unnamed;

/**
 * What a ResultConfig's results are used for.
 */
public enum Usage {
    DEFAULT
}
