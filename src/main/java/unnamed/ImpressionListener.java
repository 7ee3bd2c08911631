package unnamed;

import android.view.View;

/**
 * One impression check of a tracked view, as its ViewImpressionState reports it to the
 * ImpressionRegistry listening to it: the view and whether it was visible.
 */
public final class ImpressionListener {
    public final View view;
    public final boolean visible;

    public ImpressionListener(View view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }
}
