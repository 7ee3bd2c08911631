package unnamed;

/**
 * Builder of LocationSettingsMessage, starting from its default instance.
 */
public final class LocationSettingsMessageBuilder extends GeneratedMessageBuilder implements MessageBuilderInterface {

    public LocationSettingsMessageBuilder(Object unused) {
        super(LocationSettingsMessage.getDefaultInstance());
    }
}
