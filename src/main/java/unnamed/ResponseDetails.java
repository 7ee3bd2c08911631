package unnamed;

/**
 * Details of an ad response (OverlayController); declared only, nothing reads it.
 */
public interface ResponseDetails {
}
