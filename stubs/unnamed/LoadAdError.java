// Stand-in for the ads SDK (not served here): the error an ad load fails with.
package unnamed;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    public String getMessage() {
        return message;
    }
}
