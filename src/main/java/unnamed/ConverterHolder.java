/*
 * Holds one DefaultConverter, created once when the class is loaded and shared through a static
 * field.
 */
package unnamed;

public abstract class ConverterHolder {
    public static final DefaultConverter DEFAULT = new DefaultConverter();
}
