package unnamed;

/**
 * Marks ConfigMessageBuilder's constructor; callers pass null.
 */
public final class ExtensionRegistry {

    private ExtensionRegistry() {
    }
}
