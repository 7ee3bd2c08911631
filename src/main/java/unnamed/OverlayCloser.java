package unnamed;

/**
 * Closes an overlay.
 */
public interface OverlayCloser {
    void close();
}
