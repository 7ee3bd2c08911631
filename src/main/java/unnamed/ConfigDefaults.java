package unnamed;

/**
 * Marks ConfigBuilder's constructor; callers pass null.
 */
public final class ConfigDefaults {

    private ConfigDefaults() {
    }
}
