package unnamed;

public final class ConfigBuilder extends GeneratedMessageBuilder implements MessageBuilderInterface {

    public ConfigBuilder(ConfigDefaults defaults) {
        super(ConfigMessage.create());
    }

    public final ConfigBuilder setFormat(int format) {
        // Every setter calls ensureMutable before writing, then returns this so calls can be
        // chained.
        ensureMutable();
        ConfigMessage.setFormat((ConfigMessage) message, 2);
        return this;
    }

    public final ConfigBuilder setIdentifier(String id) {
        ensureMutable();
        ConfigMessage.setIdentifier((ConfigMessage) message, id);
        return this;
    }

}
