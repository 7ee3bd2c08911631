package unnamed;

/**
 * Gives an object on each get().
 */
public interface Provider {
    Object get();
}
