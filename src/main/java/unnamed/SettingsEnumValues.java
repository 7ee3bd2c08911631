package unnamed;

/**
 * The values of LocationSettingsMessage's enum fields. A field stores the enum's number (0 to
 * COUNT - 1); its value is the number plus one, and 0 stands for a number the enum doesn't have.
 */
public final class SettingsEnumValues {

    static final int COUNT = 4;

    private SettingsEnumValues() {
    }

    public static int fromNumber(int number) {
        return number >= 0 && number < COUNT ? number + 1 : 0;
    }
}
