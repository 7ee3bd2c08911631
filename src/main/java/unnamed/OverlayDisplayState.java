/*
 * Immutable value holding an overlay status code and a session token, with equals, hashCode and
 * toString built from those two fields. The OverlayStateConfig argument is not stored.
 */
package unnamed;

public final class OverlayDisplayState extends OverlayState {

    public final int statusCode;
    public final String sessionToken;

    public OverlayDisplayState(
            int overlayStatusCode, String overlayToken, OverlayStateConfig overlay
    ) {
        statusCode = overlayStatusCode;
        sessionToken = overlayToken;
    }

    @Override
    public final int getStatusCode() {
        return statusCode;
    }

    @Override
    public final String getSessionToken() {
        return sessionToken;
    }

    /**
     * Equal to any OverlayState, not only this class, that has the same status code and token. Two
     * null tokens count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OverlayState) {
            OverlayState that = (OverlayState) obj;
            return statusCode == that.getStatusCode() && (sessionToken == null ? that.getSessionToken() == null :
                    sessionToken.equals(that.getSessionToken()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With a null token the result is just (statusCode ^ 1000003) * 1000003. Otherwise the
        // token's hash is XORed in, and overflow wraps as int arithmetic does.
        return ((statusCode ^ 1000003) * 1000003) ^ (sessionToken == null ? 0 : sessionToken.hashCode());
    }

    @Override
    public final String toString() {
        return "OverlayDisplayState{" +
                "statusCode=" +
                statusCode +
                ", sessionToken=" +
                sessionToken +
                "}";
    }
}
