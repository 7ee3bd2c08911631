package unnamed;

/**
 * Names the map a NetworkRequestBuilder builds; the builder takes it and uses none of it.
 */
public interface MapBuilderToken {
}
