/*
 * Passes a stored result pair to a listener as a new ResultPacket of its two values. The listener
 * must be a ResponseListener, or the cast throws.
 */
package unnamed;

public final class ResultForwarder implements ListenerAction {
    public final ResultPair source;

    public ResultForwarder(ResultPair source) {
        this.source = source;
    }

    @Override
    public final void accept(Object listener) {
        ResultPair pair = source;
        ((ResponseListener) listener).onResponse(new ResultPacket(pair.getFirst(), pair.getSecond()));
    }
}
