package unnamed;

/**
 * A consent form built from its resources; load reports it to the success listener, or reports
 * error code 1 to the failure listener when the resources hold no page.
 */
public final class ConsentFormController {
    public final ConsentFormResources resources;
    /** Set when the form is loaded ahead of being asked for. */
    public boolean preloaded;

    public ConsentFormController(ConsentFormResources resources) {
        this.resources = resources;
    }

    public void load(ConsentFormCallbacks.SuccessListener successListener,
            ConsentFormCallbacks.FailureListener failureListener) {
        if (resources.html == null || resources.html.isEmpty()) {
            failureListener.onFailure(
                    new ConsentFormException(1, "The form resources hold no page.").toFormError());
            return;
        }
        successListener.onConsentFormLoadSuccess(this);
    }
}
