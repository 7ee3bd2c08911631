// Stand-in for the ads SDK (not served here): kk, the full-screen content callback.
package unnamed;

public abstract class kk {

    /** Clicked. */
    public void a() {
    }

    /** Dismissed. */
    public void b() {
    }

    /** Failed to show. */
    public void c(W0 error) {
    }

    /** Impression. */
    public void d() {
    }

    /** Shown. */
    public void e() {
    }
}
