package unnamed;

/**
 * Hands one impression on to a listener that is an ImpressionRegistry.
 */
public final class ImpressionCallback implements ListenerAction {
    public final ImpressionListener impression;

    public ImpressionCallback(ImpressionListener impression) {
        this.impression = impression;
    }

    @Override
    public void accept(Object listener) {
        ((ImpressionRegistry) listener).addListener(impression);
    }
}
