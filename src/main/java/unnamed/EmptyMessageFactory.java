package unnamed;

/**
 * The factory EmptyFactory shares.
 */
public final class EmptyMessageFactory {
}
