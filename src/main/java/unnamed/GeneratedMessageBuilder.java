package unnamed;

/**
 * Base of the message builders. It starts from a message that may be shared, such as a default
 * instance, and copyOnWrite gives the builder its own copy before the first write, so the message
 * it started from never changes.
 */
public abstract class GeneratedMessageBuilder {

    /**
     * The message the setters write to.
     */
    protected LiteProtoMessage instance;
    private boolean ownsInstance;

    protected GeneratedMessageBuilder(LiteProtoMessage message) {
        this.instance = message;
    }

    /**
     * Called by every setter before it writes.
     */
    protected final void copyOnWrite() {
        if (!ownsInstance) {
            instance = instance.copy();
            ownsInstance = true;
        }
    }
}
