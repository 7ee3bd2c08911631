// Stand-in for the ads SDK (not served here): the error an ad load fails with.
package unnamed;

public class LoadAdError extends W0 {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error's message. */
    public String c() {
        return message;
    }
}
