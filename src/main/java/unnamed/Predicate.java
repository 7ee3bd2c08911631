package unnamed;

/**
 * Tells which int states are valid.
 */
public interface Predicate {

    boolean isValidState(int state);
}
