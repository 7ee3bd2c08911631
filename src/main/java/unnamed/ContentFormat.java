package unnamed;

/**
 * Content types with their string values.
 */
public enum ContentFormat {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String value;

    ContentFormat(String value) {
        this.value = value;
    }

    /** @see #value */
    @Override
    public final String toString() {
        // Returns the lowercase string value, so JAVASCRIPT gives "javascript".
        return value;
    }

}
