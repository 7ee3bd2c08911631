package unnamed;

/**
 * The callbacks of an overlay; IntentOpenListener needs them to be an OverlayCloser and an
 * EventTracker too.
 */
public interface CallbackHolder {
}
