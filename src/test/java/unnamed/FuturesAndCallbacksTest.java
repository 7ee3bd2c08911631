/*
 * Checks four behaviours. DuplicateTaskCompletionException.fromTask describes how a task ended. A
 * FutureChainBuilder chain waits for all its input futures and then runs its step through the
 * scheduler. IntentOpenListener acts on its first result only. ViewModelExtrasUtil picks default
 * creation extras by the kind of owner.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.lifecycle.ViewModelStore;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.SettableFuture;
import java.util.*;
import org.junit.Test;

public class FuturesAndCallbacksTest {
    /**
     * Lets one anonymous object be handed as all three callback roles, recording close and
     * trackEvent calls in order.
     */
    interface Callbacks extends CallbackHolder, OverlayCloser, EventTracker {}

    @Test
    public void fromTaskTellsHowTheTaskEnded() {
        // A still-pending task yields an IllegalStateException that is not itself a
        // DuplicateTaskCompletionException.
        assertFalse(DuplicateTaskCompletionException.fromTask(new TaskCompletionSource<>().getTask())
                instanceof DuplicateTaskCompletionException);
        assertEquals("Complete with: result 7",
                DuplicateTaskCompletionException.fromTask(Tasks.forResult(7)).getMessage());
        Exception e = new Exception();
        IllegalStateException failed = DuplicateTaskCompletionException.fromTask(Tasks.forException(e));
        assertEquals("Complete with: failure", failed.getMessage());
        // A failed task's own exception is kept as the cause.
        assertSame(e, failed.getCause());
        assertEquals("Complete with: cancellation",
                DuplicateTaskCompletionException.fromTask(Tasks.forCanceled()).getMessage());
    }

    @Test
    public void chainStartsOnTheSchedulerOnceAllDependenciesAreDone() throws Exception {
        SettableFuture<Object> a = SettableFuture.create(), b = SettableFuture.create();
        List<Runnable> scheduled = new ArrayList<>();
        // scheduled::add queues the step instead of running it, so the test decides when it runs.
        ChainedFuture chain = new FutureChainBuilder(scheduled::add, "k", Arrays.asList(a, b), null)
                .start(() -> "done");
        a.set(1);
        assertTrue(scheduled.isEmpty());
        assertFalse(chain.inputsDone.isDone());
        // A failed input still counts as done, and the chain still ends with the step's value.
        b.setException(new Exception());
        assertTrue(chain.inputsDone.isDone());
        assertFalse(chain.isDone());
        scheduled.get(0).run();
        assertEquals("done", chain.get());
    }

    @Test
    public void intentOpenListenerTakesTheFirstResultOnly() {
        List<String> calls = new ArrayList<>();
        Callbacks cb = new Callbacks() {
            public void close() { calls.add("close"); }
            public void trackEvent(String name, Map params) { calls.add(name + params); }
        };
        Map<String, String> info = Collections.singletonMap("event_id", "e");
        IntentOpenListener closing = new IntentOpenListener(new IntentParams() {}, true, cb, new HashMap(), info);
        closing.onResult(true);
        // Ignored: the list gets only close then openIntentAsync{e=true} from this listener.
        closing.onResult(false);
        // A closing listener with a false result logs the event without closing.
        new IntentOpenListener(new IntentParams() {}, true, cb, new HashMap(), info).onResult(false);
        // A non-closing listener logs the event only.
        new IntentOpenListener(new IntentParams() {}, false, cb, new HashMap(), info).onResult(true);
        assertEquals(Arrays.asList("close", "openIntentAsync{e=true}", "openIntentAsync{e=false}",
                "openIntentAsync{e=true}"), calls);
    }

    @Test
    public void creationExtrasOfEitherKindOfOwner() {
        CreationExtras own = new CreationExtras() {};
        ViewModelOwner owner = new ViewModelOwner() {
            public ViewModelStore getViewModelStore() { return null; }
            public CreationExtras getDefaultViewModelCreationExtras() { return own; }
        };
        assertSame(own, ViewModelExtrasUtil.getDefaultCreationExtras(owner));
        // A plain ViewModelStoreOwner gets the shared empty extras.
        assertSame(CreationExtras.Empty.INSTANCE, ViewModelExtrasUtil.getDefaultCreationExtras(ViewModelStore::new));
    }
}
