/*
 * Shares one Runnable on MainThread.handler: both start methods cancel any pending run and check
 * at once, and the interval path reposts after each check while a registry remains. Each check
 * hands one new ImpressionListener, built from the view and its visibility, to every registry.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;
import android.view.View;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One tracked view: checks whether it is visible on an interactive screen and reports each check
 * to its registries, once on start, or repeatedly every interval until no registry is left.
 */
public final class ViewImpressionState {
    private final Context context;
    private final View view;
    /**
     * Copy-on-write, so check() loops over a snapshot and registries added or removed during it
     * cause no ConcurrentModificationException; a duplicate add is ignored.
     */
    private final Set<ImpressionRegistry> registries = new CopyOnWriteArraySet<>();
    /**
     * One shared instance, so removeCallbacks matches exactly what postDelayed queued.
     */
    private final Runnable intervalCheck = this::checkAndRepeat;
    private long intervalMillis;

    public ViewImpressionState(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public void addListener(ImpressionRegistry registry) {
        registries.add(registry);
    }

    public void removeListener(ImpressionRegistry registry) {
        registries.remove(registry);
        if (registries.isEmpty()) {
            MainThread.handler.removeCallbacks(intervalCheck);
        }
    }

    public void start() {
        MainThread.handler.removeCallbacks(intervalCheck);
        check();
    }

    public void startWithInterval(long intervalMillis) {
        MainThread.handler.removeCallbacks(intervalCheck);
        this.intervalMillis = intervalMillis;
        checkAndRepeat();
    }

    private void checkAndRepeat() {
        check();
        if (!registries.isEmpty()) {
            MainThread.handler.postDelayed(intervalCheck, intervalMillis);
        }
    }

    private void check() {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A view that is shown but on a non-interactive screen counts as not visible.
        ImpressionListener impression = new ImpressionListener(view,
                view.isShown() && power.isInteractive());
        for (ImpressionRegistry registry : registries) {
            registry.addListener(impression);
        }
    }
}
