package unnamed;

/**
 * Told how an attempt to open an intent went: its status on the way, then its result.
 */
public interface IntentCallback {
    void onResult(boolean result);

    void onStatus(int status);
}
