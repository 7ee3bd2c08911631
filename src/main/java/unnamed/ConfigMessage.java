/*
 * Holds one config record in proto-lite style: a static block makes and registers the shared
 * default instance, dynamicMethod answers requests by method number, and package-level setters
 * assign the fields directly. New messages start with a zero format and long, false, and empty
 * strings.
 */
package unnamed;

/**
 * Proto-style config message: a format, an identifier, and a long, a boolean and a string value.
 * The builders write its fields through the static setters.
 */
public final class ConfigMessage extends LiteProtoMessage implements LiteProtoMessageView {

    private static final ConfigMessage DEFAULT_INSTANCE;
    int format_;
    String identifier_ = "";
    long longValue_;
    boolean booleanValue_;
    String stringValue_ = "";

    static {
        DEFAULT_INSTANCE = new ConfigMessage();
        // Done in the static initializer, so the default instance is registered as soon as the
        // class loads.
        LiteProtoMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method, Object arg, Object arg2) {
        // Numbers other than 1, 4, 5 and 6 throw UnsupportedOperationException; 4 gives a fresh
        // empty message and 6 the shared default.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ConfigMessage();
            case 5:
                return new ConfigMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A new message with every field at its default.
     */
    public static ConfigMessage create() {
        return new ConfigMessage();
    }

    static void setFormat(ConfigMessage message, int format) {
        message.format_ = format;
    }

    static void setIdentifier(ConfigMessage message, String identifier) {
        message.identifier_ = identifier;
    }

    static void setLongValue(ConfigMessage message, long value) {
        message.longValue_ = value;
    }

    static void setBooleanValue(ConfigMessage message, boolean value) {
        message.booleanValue_ = value;
    }

    static void setStringValue(ConfigMessage message, String value) {
        message.stringValue_ = value;
    }
}
