package unnamed;

/**
 * The two values of a ResultPair, as handed to a ResponseListener.
 */
public final class ResultPacket {
    public final Object first;
    public final Object second;

    public ResultPacket(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
