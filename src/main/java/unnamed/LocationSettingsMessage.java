/*
 * Lite protobuf message with two enum-valued settings, each checked by SettingsEnumVerifier. The
 * static block registers one default instance, and the accessors both serve and return it.
 */
package unnamed;

public final class LocationSettingsMessage extends LiteProtoMessage implements LiteProtoMessageView {
    private static final LocationSettingsMessage DEFAULT_INSTANCE;
    private int accuracy_;
    private int bitField0_;
    private int locationPriority_;
    static {
        DEFAULT_INSTANCE = new LocationSettingsMessage();
        LiteProtoMessage.registerDefaultInstance(LocationSettingsMessage.class, DEFAULT_INSTANCE);
    }


    /**
     * Chooses its result by method minus one: a byte, message info, a new message, a new builder
     * or the default instance. Any other value throws a NullPointerException through throw null.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg, Object arg2) {
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            return LiteProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SettingsEnumVerifier.INSTANCE, "", SettingsEnumVerifier.INSTANCE});
        }
        if (index == 3) {
            return new LocationSettingsMessage();
        }
        if (index == 4) {
            return new LocationSettingsMessageBuilder(null);
        }
        if (index != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }

    public static LocationSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The raw number is mapped through SettingsEnumValues.fromNumber; a result of 0 is reported as
     * 1, so this never returns 0.
     */
    public final int getAccuracyValue() {
        int accuracyInternal = SettingsEnumValues.fromNumber(this.accuracy_);
        if (accuracyInternal == 0) {
            return 1;
        }
        return accuracyInternal;
    }

    /**
     * Maps the stored number the same way as getAccuracyValue: a result of 0 becomes 1.
     */
    public final int getLocationPriorityValue() {
        int locationPriority = SettingsEnumValues.fromNumber(this.locationPriority_);
        if (locationPriority == 0) {
            return 1;
        }
        return locationPriority;
    }
}
