package unnamed;

/**
 * Marks a component instance; TypeLiteralProvider registers one under this type.
 */
public interface ComponentMarker {
}
