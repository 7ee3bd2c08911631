package unnamed;

/**
 * Tells which int values are valid.
 */
public interface IntValidator {

    boolean isValid(int value);
}
