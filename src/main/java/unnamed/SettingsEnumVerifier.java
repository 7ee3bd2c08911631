package unnamed;

/**
 * Tells whether a number is one of SettingsEnumValues' numbers.
 */
public final class SettingsEnumVerifier {

    public static final SettingsEnumVerifier INSTANCE = new SettingsEnumVerifier();

    public boolean isInRange(int number) {
        return SettingsEnumValues.fromNumber(number) != 0;
    }
}
