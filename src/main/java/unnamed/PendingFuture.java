package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A step of a future chain: a Guava ListenableFuture.
 */
public class PendingFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public PendingFuture(ListenableFuture<Object> delegate) {
        super(delegate);
    }
}
