package unnamed;

/**
 * A consent form failure with its error code, turned into the error the failure listeners get.
 */
public final class ConsentFormException extends Exception {
    public final int code;

    public ConsentFormException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ConsentFormCallbacks.FormError toFormError() {
        return new ConsentFormCallbacks.FormError(code, getMessage());
    }
}
