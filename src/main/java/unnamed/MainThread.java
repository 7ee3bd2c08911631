package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread: a check that code runs on it, and a handler that posts work to it.
 */
public final class MainThread {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void assertOnMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread.");
        }
    }
}
