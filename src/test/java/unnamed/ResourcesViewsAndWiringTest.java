package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.view.View;
import com.welvalix.family.locator.phone.tracker.R;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesViewsAndWiringTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void typedArrayWrapperResolvesTheAppTheme() {
        int[] attrs = {R.attr.colorPrimary, R.attr.homeAsUpIndicator, R.attr.fontFamily};
        Arrays.sort(attrs);
        TypedArrayWrapper w = TypedArrayWrapper.obtain(app, R.style.AppTheme, attrs);
        int color = Arrays.binarySearch(attrs, R.attr.colorPrimary);
        int up = Arrays.binarySearch(attrs, R.attr.homeAsUpIndicator);
        int font = Arrays.binarySearch(attrs, R.attr.fontFamily);
        assertEquals(w.getColor(color, 0), w.getColorStateList(color).getDefaultColor());
        assertNotNull(w.getDrawable(up));
        assertNotNull(w.getVectorDrawable(up));
        assertNull(w.getVectorDrawable(font));
        assertNull(w.getFont(font, 0, null));
        w.recycle();
    }

    @Test
    public void consentFormLoadsFromTheCachedResourcesOnly() throws Exception {
        ConsentFormLoader loader = new ConsentFormLoader(new ConsentFormFactory(), AdExecutors.DIRECT);
        List<Object> got = new ArrayList<>();
        ConsentFormCallbacks.SuccessListener ok = got::add;
        ConsentFormCallbacks.FailureListener failed = e -> got.add(e.errorCode);
        loader.loadForm(ok, failed);
        loader.preloadForm();
        loader.cacheForm(new ConsentFormResources(""));
        loader.loadForm(ok, failed);
        loader.cacheForm(new ConsentFormResources("<p>form</p>"));
        loader.loadForm(ok, failed);
        assertEquals(Arrays.asList(3, 1), got.subList(0, 2));
        assertFalse(((ConsentFormController) got.get(2)).preloaded);
        loader.preloadForm();
        assertNull(loader.loadedForm.get());
        shadowOf(getMainLooper()).idle();
        assertTrue(((ConsentFormController) loader.loadedForm.get()).preloaded);
        Throwable[] thrown = new Throwable[1];
        Thread t = new Thread(() -> {
            try { loader.loadForm(ok, failed); } catch (IllegalStateException e) { thrown[0] = e; }
        });
        t.start();
        t.join();
        assertNotNull(thrown[0]);
        assertEquals(3, got.size());
    }

    @Test
    public void impressionTrackerStartsAndStopsTracking() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View view = new View(activity);
        activity.setContentView(view);
        List<ImpressionListener> seen = new ArrayList<>();
        Set set = Collections.singleton(new ListenerEntry((ImpressionRegistry) seen::add, AdExecutors.DIRECT));
        ImpressionTracker plain = new ImpressionTracker(activity, set, new ImpressionSettings(false));
        ImpressionTracker interval = new ImpressionTracker(activity, set, new ImpressionSettings(true));
        FlagRegistry.getInstance().setValue(AdFlags.INTERVAL_TRACKING_ENABLED, false);
        interval.startTracking(view);
        FlagRegistry.getInstance().setValue(AdFlags.INTERVAL_TRACKING_ENABLED, true);
        plain.startTracking(view);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, seen.size());
        assertTrue(seen.get(0).visible);
        interval.startTracking(view);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(5, seen.size());
        interval.stopTracking(view);
        plain.stopTracking(view);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(5, seen.size());
        assertTrue(interval.trackers.isEmpty());
        FlagRegistry.getInstance().setValue(AdFlags.INTERVAL_TRACKING_ENABLED, false);
    }

    @Test
    public void resourceNamesWithAndWithoutTheResources() {
        Resources r = app.getResources();
        String pkg = ResourceNameUtils.getResourcePackageName(app);
        assertEquals(app.getPackageName(), pkg);
        assertEquals(app.getString(R.string.google_app_id), ResourceNameUtils.readGoogleAppId("t", r, pkg));
        assertEquals(Boolean.FALSE, ResourceNameUtils.readAnalyticsForceDisable("t", r, pkg));
        assertNull(ResourceNameUtils.readGoogleAppId("t", r, "android"));
        assertNull(ResourceNameUtils.readAnalyticsForceDisable("t", r, "android"));
    }

    @Test
    public void hdmiAudioModeOnCtvOnly() {
        HdmiAudioConfig.registerHdmiReceiver(app);
        app.sendBroadcast(new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG)
                .putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1).putExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8));
        shadowOf(getMainLooper()).idle();
        assertEquals(2, HdmiAudioConfig.getAudioMode());
        RuntimeEnvironment.setQualifiers("+television");
        assertEquals(8, HdmiAudioConfig.getAudioMode());
        app.sendBroadcast(new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG).putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0)
                .putExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8));
        shadowOf(getMainLooper()).idle();
        assertEquals(2, HdmiAudioConfig.getAudioMode());
    }

    @Test
    public void wiringBuildsProvidersEntriesAndPairs() throws Exception {
        Value value = new Value() {};
        ResultPair pair = (ResultPair) ProviderWrapper.of(TaskRunnerProvider.create((ValueProvider) () -> value, null)).get();
        assertSame(AdSchedulers.main(), pair.getFirst());
        assertSame(value, pair.getSecond());
        LinkedBlockingQueue<ResultPacket> got = new LinkedBlockingQueue<>();
        NetworkListener listener = got::add;
        NetworkProvider source = () -> listener;
        ListenerEntry entry = (ListenerEntry) NetworkProviderWrapper.of(null, source).get();
        assertSame(AdExecutors.SHARED, entry.executor);
        new ListenerSet(Collections.singleton(entry)).forEachListener(new ResultForwarder(pair));
        ResultPacket packet = got.poll(5, TimeUnit.SECONDS);
        assertSame(value, packet.second);
        assertEquals(Collections.singletonMap("Network", source),
                new NetworkRequestBuilder(0, null).addNetworkAttribute(null, source).build().get());
    }
}
