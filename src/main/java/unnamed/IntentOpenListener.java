/*
 * Receives the result of an asynchronous intent open. On success it closes the overlay when asked
 * to, and it reports the result once as an "openIntentAsync" event.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class IntentOpenListener implements IntentCallback {

    public final boolean closeOnOpen;

    public boolean completed;

    public final CallbackHolder callbacks;

    public final Map eventParams;

    public final Map eventInfo;

    public IntentOpenListener(IntentParams params, boolean closeOnOpen, CallbackHolder callbacks,
                              Map eventParams, Map eventInfo) {
        this.closeOnOpen = closeOnOpen;
        this.callbacks = callbacks;
        this.eventParams = eventParams;
        this.eventInfo = eventInfo;
        Objects.requireNonNull(params);
        completed = false;
    }

    @Override
    public final void onResult(boolean result) {
        // The completed flag makes this one-shot: any later onResult is ignored, so the event is
        // tracked at most once.
        if (!completed) {
            // The overlay closes only when the open succeeded and closeOnOpen is set. callbacks
            // must be an EventTracker, and also an OverlayCloser when this branch runs, or the
            // cast throws ClassCastException.
            if (result && closeOnOpen) {
                ((OverlayCloser) callbacks).close();
            }
            completed = true;
            // The result is stored under the key taken from eventInfo's "event_id". This changes
            // the caller's eventParams map before it is sent.
            eventParams.put((String) eventInfo.get("event_id"), result);
            ((EventTracker) callbacks).trackEvent("openIntentAsync", eventParams);
        }
    }

    @Override
    public final void onStatus(int status) {
        return;
    }
}
