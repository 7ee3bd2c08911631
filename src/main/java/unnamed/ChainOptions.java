package unnamed;

/**
 * Options of a future chain; FutureChainBuilder takes them and uses none.
 */
public interface ChainOptions {
}
