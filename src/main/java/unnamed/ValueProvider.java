package unnamed;

/**
 * A NetworkProvider that gives a Value.
 */
public interface ValueProvider extends NetworkProvider {
    @Override
    Value get();
}
