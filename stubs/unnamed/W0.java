// Stand-in for the ads SDK (not served here): W0, an ad error with its code and message.
package unnamed;

public class W0 {

    public final int code;
    public final String message;

    public W0(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
