package unnamed;

public final class ConfigBuilder extends GeneratedMessageBuilder implements MessageBuilderInterface {

    public ConfigBuilder(ConfigDefaults defaults) {
        super(ConfigMessage.create());
    }

    public final ConfigBuilder setFormat(int format) {
        // Every setter calls copyOnWrite before writing, then returns this so calls can be
        // chained.
        copyOnWrite();
        ConfigMessage.setFormat((ConfigMessage) instance, format);
        return this;
    }

    public final ConfigBuilder setIdentifier(String id) {
        copyOnWrite();
        ConfigMessage.setIdentifier((ConfigMessage) instance, id);
        return this;
    }

}
