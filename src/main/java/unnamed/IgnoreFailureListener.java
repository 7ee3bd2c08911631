package unnamed;

/**
 * A failure listener for loads nobody waits on: the failure is dropped.
 */
public final class IgnoreFailureListener implements ConsentFormCallbacks.FailureListener {
    @Override
    public void onFailure(ConsentFormCallbacks.FormError error) {
    }
}
