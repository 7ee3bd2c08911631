/*
 * Fluent builder for ConfigMessage. Each setter calls copyOnWrite, hands this.instance to a static
 * setter on ConfigMessage, and returns the builder so calls can chain.
 */
package unnamed;

public final class ConfigMessageBuilder extends GeneratedMessageBuilder implements MessageBuilderInterface {
    public ConfigMessageBuilder(ExtensionRegistry registry) {
        super(ConfigMessage.getDefaultInstance());
    }

    public final ConfigMessageBuilder setLongValue(long value) {
        // copyOnWrite has to run before the static setter so the write goes through the base
        // class's copy step; the three setters all follow the same order.
        copyOnWrite();
        ConfigMessage.setLongValue((ConfigMessage) this.instance, value);
        return this;
    }

    public final ConfigMessageBuilder setBooleanValue(boolean value) {
        copyOnWrite();
        ConfigMessage.setBooleanValue((ConfigMessage) this.instance, value);
        return this;
    }

    public final ConfigMessageBuilder setStringValue(String value) {
        copyOnWrite();
        ConfigMessage.setStringValue((ConfigMessage) this.instance, value);
        return this;
    }
}
