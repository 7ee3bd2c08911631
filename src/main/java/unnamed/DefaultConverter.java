package unnamed;

/**
 * The converter ConverterHolder shares.
 */
public final class DefaultConverter {
}
