package unnamed;

/**
 * Settings an overlay state is made with; OverlayDisplayState keeps none of them.
 */
public final class OverlayStateConfig {
}
