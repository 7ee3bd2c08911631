/*
 * Drives LocateGpsFragment inside MainActivity under Robolectric against a LocatorServer started
 * for each test on a temporary copy of the sample data, with a device line tying this device's
 * GUID to FAM123. Tests open a code through MainActivity.showCodeFragment and wait with await,
 * which alternates short sleeps with main-looper idling until the fragment's loaded flag or
 * another condition holds. tearDown stops the server and restores the time zone and locale that
 * tests change.
 */
package com.welvalix.family.locator.phone.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import locator.LocatorServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DeviceInfo;
import unnamed.LocateGpsFragment;

@RunWith(RobolectricTestRunner.class)
public class LocateGpsFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LocatorServer server;

    /** Starts the locator stand-in on the sample data plus lines, and points both settings at it. */
    static LocatorServer startServer(String extraData) throws Exception {
        // A temporary copy takes the extra lines, so the sample file itself stays unchanged.
        Path data = Files.createTempFile("locator", ".txt");
        Files.writeString(data, Files.readString(Path.of("stubs/locator/sample-data.txt")) + extraData);
        // Port 0 is passed and the port in use is read back through server.port().
        LocatorServer server = LocatorServer.start(0, data);
        String api = "http://127.0.0.1:" + server.port() + "/api/";
        // commit() writes synchronously, so the fragment reads both addresses as soon as it opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE)
                .edit().putString("gps_api", api).putString("locator_api", api).commit();
        return server;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // The sleep gives other threads time to answer; idle() then runs whatever they posted
            // to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        server = startServer("device " + DeviceInfo.getGuid(app) + " FAM123\n");
    }

    @After
    public void tearDown() {
        server.stop();
        // null puts back the JVM's original default time zone.
        TimeZone.setDefault(null);
        Locale.setDefault(Locale.US);
    }

    private LocateGpsFragment open(MainActivity activity, String code) throws InterruptedException {
        activity.showCodeFragment(code);
        // Runs the pending fragment transaction so findFragmentById can find the new fragment.
        shadowOf(Looper.getMainLooper()).idle();
        LocateGpsFragment fragment =
                (LocateGpsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        await(() -> fragment.loaded);
        return fragment;
    }

    private static String rowText(LocateGpsFragment fragment, int row, int id) {
        // A null convertView forces a freshly bound row, so a locale change takes effect on the
        // next call.
        View view = fragment.adapter.getView(row, null, fragment.listView);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void confirm(View button) {
        // The click opens a confirmation dialog; pressing its positive button carries out the
        // action.
        button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listsPositionsInLocalTimeAndUnitsAndOpensTheMap() throws Exception {
        // Under Spanish formatting decimals use a comma and times show in the Madrid zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
        Locale.setDefault(new Locale("es", "ES"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocateGpsFragment fragment = open(activity, "FAM123");
        assertEquals(3, fragment.adapter.getCount());
        assertEquals(View.GONE, fragment.noDataLayout.getVisibility());
        assertEquals("2024-05-01 13:05", rowText(fragment, 0, R.id.title_card));
        assertEquals("40,453054", rowText(fragment, 0, R.id.latitud_card));
        assertEquals("-3,688344", rowText(fragment, 0, R.id.longitud_card));
        assertEquals("64%", rowText(fragment, 0, R.id.battery_card));
        assertEquals("45,00 km/h", rowText(fragment, 0, R.id.speed_card));
        assertEquals("702 m", rowText(fragment, 0, R.id.altitude_card));
        // Switching to US shows the same row converted: 45 km/h ÷ 1.609344 ≈ 27.96 mph and 702 m ×
        // 3.28084 ≈ 2303 ft.
        Locale.setDefault(Locale.US);
        assertEquals("27.96 mph", rowText(fragment, 0, R.id.speed_card));
        assertEquals("2303 ft", rowText(fragment, 0, R.id.altitude_card));

        fragment.adapter.getView(0, null, fragment.listView).findViewById(R.id.start).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("https://maps.google.com/maps?q=loc:40.453054,-3.688344 (GPS)", map.getData().toString());
    }

    @Test
    public void emptyMemberShowsNodataAndAReloadShowsTheIssue() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // KID456 loads with no positions, so the no-data layout shows.
        assertEquals(View.VISIBLE, open(activity, "KID456").noDataLayout.getVisibility());

        LocateGpsFragment fragment = open(activity, "GRAN789");
        assertEquals(null, fragment.issueDialog);
        // After 30 s of looper time the countdown reads 29 seconds, and after another 30 s the
        // reload for GRAN789 ends in the no-signal issue dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(activity.getString(R.string.please_wait_new_new) + " 29 "
                + activity.getString(R.string.please_wait_seconds),
                ((TextView) activity.findViewById(R.id.updateSecondsTextView)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        await(() -> fragment.issueDialog != null);
        TextView message = fragment.issueDialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.error_no_signal_a_new), message.getText().toString());
    }

    @Test
    public void clearReloadsAnEmptyListAndDeleteOpensMain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocateGpsFragment fragment = open(activity, "FAM123");
        // Cleared first so await waits for the reload that the clear triggers, not for the earlier
        // load.
        fragment.loaded = false;
        confirm(fragment.clearButton);
        await(() -> fragment.loaded);
        assertEquals(0, fragment.adapter.getCount());
        assertEquals(View.VISIBLE, fragment.noDataLayout.getVisibility());

        confirm(fragment.deleteButton);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Deleting also leaves the fragment with no count-down timer.
        assertEquals(null, fragment.countDownTimer);
    }

    @Test
    public void returningFromTheBackStackShowsTheListAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocateGpsFragment fragment = open(activity, "FAM123");
        // The start screen replaces the fragment for 5 s of looper time; popping back must show
        // the three rows again through the list view's adapter.
        activity.showStartScreen(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, fragment.listView.getAdapter().getCount());
    }
}
