package unnamed;

/**
 * The policy a ResultConfig's results are handled under.
 */
public enum Policy {
    DEFAULT
}
