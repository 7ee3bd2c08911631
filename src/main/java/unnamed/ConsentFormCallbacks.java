package unnamed;

/**
 * The listeners a consent form load reports to, and the error a failed load gives.
 */
public final class ConsentFormCallbacks {

    private ConsentFormCallbacks() {
    }

    /** Told when a form has loaded, with the loaded form. */
    public interface SuccessListener {
        void onConsentFormLoadSuccess(ConsentFormController form);
    }

    /** Told when a form could not be loaded. */
    public interface FailureListener {
        void onFailure(FormError error);
    }

    /** Why a form could not be loaded: an error code and a message. */
    public static final class FormError {
        public final int errorCode;
        public final String message;

        public FormError(int errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }
    }
}
