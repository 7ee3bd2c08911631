package unnamed;

/**
 * A named setting of the ads code. It starts at its default value; setValue changes it while the
 * app runs, and every getValue reads the latest value.
 */
public final class Flag {

    public final String name;
    private volatile Object value;

    private Flag(String name, Object defaultValue) {
        this.name = name;
        this.value = defaultValue;
    }

    public static Flag createBoolean(String name, boolean defaultValue) {
        return new Flag(name, defaultValue);
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
