package unnamed;

import java.util.Set;

/**
 * A set of ListenerEntry: an action is run for each listener on that listener's executor.
 */
public class ListenerSet {
    public final Set listeners;

    public ListenerSet(Set listeners) {
        this.listeners = listeners;
    }

    public final void forEachListener(ListenerAction action) {
        for (Object item : listeners) {
            ListenerEntry entry = (ListenerEntry) item;
            entry.executor.execute(() -> action.accept(entry.listener));
        }
    }
}
