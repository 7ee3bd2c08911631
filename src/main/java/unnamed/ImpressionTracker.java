/*
 * Keeps one ViewImpressionState per View and registers this tracker as a listener on each state.
 * startTracking reuses or creates the state, then starts it either with an interval read from the
 * flag registry or plainly. stopTracking unregisters from the state and drops it. The map is
 * weak-keyed, so an entry can disappear once its View is no longer strongly referenced. All three
 * public methods synchronize on this tracker.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ImpressionTracker extends ListenerSet implements ImpressionRegistry {
    public final Context context;
    public final ImpressionSettings settings;
    /**
     * Weak keys let tracked Views be collected without an explicit stopTracking; the map starts
     * with capacity 1.
     */
    public final Map trackers = new WeakHashMap(1);

    public ImpressionTracker(Context context, Set set, ImpressionSettings impressionSettings) {
        super(set);
        this.context = context;
        this.settings = impressionSettings;
    }

    @Override
    public final synchronized void addListener(ImpressionListener impressionListener) {
        forEachListener(new ImpressionCallback(impressionListener));
    }

    public final synchronized void startTracking(View view) {
        ViewImpressionState viewImpressionState = (ViewImpressionState) this.trackers.get(view);
        // A View is given a state only once, so calling startTracking again restarts the existing
        // state instead of adding a second listener.
        if (viewImpressionState == null) {
            viewImpressionState = new ViewImpressionState(this.context, view);
            viewImpressionState.addListener(this);
            this.trackers.put(view, viewImpressionState);
        }
        // Interval mode needs both the per-instance setting and the global flag to be true;
        // otherwise the state is started without an interval.
        if (this.settings.intervalTracking && ((Boolean) FlagRegistry.getInstance().getValue(AdFlags.INTERVAL_TRACKING_ENABLED)).booleanValue()) {
            viewImpressionState.startWithInterval(((Long) FlagRegistry.getInstance().getValue(AdFlags.TRACKING_INTERVAL)).longValue());
        } else {
            viewImpressionState.start();
        }
    }

    public final synchronized void stopTracking(View view) {
        Map map = this.trackers;
        // The containsKey check means stopping an untracked View does nothing, rather than calling
        // removeListener on a missing state.
        if (map.containsKey(view)) {
            ((ViewImpressionState) map.get(view)).removeListener(this);
            map.remove(view);
        }
    }
}
