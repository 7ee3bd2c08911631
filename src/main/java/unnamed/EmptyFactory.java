/*
 * Holds one EmptyMessageFactory, created once when the class is loaded and shared through a static
 * field.
 */
package unnamed;

public abstract class EmptyFactory {
    public static final EmptyMessageFactory EMPTY = new EmptyMessageFactory();
}
