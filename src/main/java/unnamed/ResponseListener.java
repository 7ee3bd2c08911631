package unnamed;

/**
 * Told of a response.
 */
public interface ResponseListener {
    void onResponse(ResultPacket packet);
}
