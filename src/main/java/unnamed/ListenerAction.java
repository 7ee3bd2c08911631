package unnamed;

/**
 * Something done to one listener of a ListenerSet.
 */
public interface ListenerAction {
    void accept(Object listener);
}
