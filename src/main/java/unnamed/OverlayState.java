package unnamed;

/**
 * The state of an ad overlay: a status code and the token of its session (null when none).
 */
public abstract class OverlayState {

    public abstract int getStatusCode();

    public abstract String getSessionToken();
}
