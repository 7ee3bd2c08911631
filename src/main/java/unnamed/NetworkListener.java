package unnamed;

/**
 * A listener of the network module: told of responses.
 */
public interface NetworkListener extends ResponseListener {
}
