package unnamed;

/**
 * A value that a ValueProvider gives and a ProvidedPair carries.
 */
public interface Value {
}
