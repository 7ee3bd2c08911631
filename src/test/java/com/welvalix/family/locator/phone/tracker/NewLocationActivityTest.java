/*
 * Drives NewLocationActivity under Robolectric through its two entry cards and its interstitial
 * pacing. Each test clears remote config, builds the activity, clicks card buttons and types into
 * fields. It then reads the outcome from the latest alert dialog, the next started intent, or log
 * lines tagged FirebaseAnalytics. The phone card starts MainActivity directly. The name-and-code
 * card needs the locator server from LocateGpsFragmentTest to answer before MainActivity starts.
 * The ad test sets the static AdFrequency counters itself.
 */
package com.welvalix.family.locator.phone.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.util.Map;

import locator.LocatorServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.AdFrequency;
import unnamed.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class NewLocationActivityTest {

    private NewLocationActivity activity;

    @Before
    public void setUp() {
        // An empty map is installed before building so the activity starts with no remote values;
        // the interstitial test rebuilds the activity after installing its own.
        RemoteConfig.getInstance().setValues(Map.of());
        activity = Robolectric.buildActivity(NewLocationActivity.class).setup().get();
    }

    /**
     * Returns the latest alert dialog's message while that dialog is still showing, otherwise
     * null, so a dismissed dialog does not count as an error shown.
     */
    private String errorShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void phoneCardChecksTheLengthThenOpensMainWithThePrefixes() {
        activity.findViewById(R.id.phonecardbutton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.phonecard).getVisibility());
        // Four digits are expected to fail the length check, so the please_phone error appears and
        // nothing starts.
        type(R.id.phone, "1234");
        activity.findViewById(R.id.registerphone).performClick();
        assertEquals(activity.getString(R.string.please_phone), errorShown());

        // Clearing the log keeps the add_member event checked below at index 0, ahead of anything
        // the failed attempt logged.
        ShadowLog.clear();
        type(R.id.phone, "+34612345678");
        activity.findViewById(R.id.registerphone).performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // For "+34612345678" the expected extras are the first three digits after the plus ("346")
        // and the first two ("34").
        assertEquals("346", main.getStringExtra("phone"));
        assertEquals("34", main.getStringExtra("phone2"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("add_member"));
    }

    @Test
    public void nameAndCodeCardChecksThenRegistersWithTheServer() throws Exception {
        // The server is always stopped in finally, so a failed assertion does not leave it running
        // for later tests.
        LocatorServer server = LocateGpsFragmentTest.startServer("");
        try {
            activity.findViewById(R.id.numbercardbutton).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.cardviewphone).getVisibility());
            // A single letter is expected to fail the name check, and a single letter to fail the
            // code check. The name is checked first, so it must be valid before the code error can
            // show.
            type(R.id.name, "M");
            activity.findViewById(R.id.register).performClick();
            assertEquals(activity.getString(R.string.please_name), errorShown());
            type(R.id.name, "Mum");
            type(R.id.code, "F");
            activity.findViewById(R.id.register).performClick();
            assertEquals(activity.getString(R.string.please_code), errorShown());

            type(R.id.code, "NOPE99");
            activity.findViewById(R.id.register).performClick();
            // The server's rejection of the unknown code arrives asynchronously, so the test polls
            // until the no_code message shows instead of asserting at once.
            LocateGpsFragmentTest.await(() -> activity.getString(R.string.no_code).equals(errorShown()));

            type(R.id.code, "FAM123");
            activity.findViewById(R.id.register).performClick();
            // Once the server accepts FAM123, MainActivity is started and this activity finishes
            // itself.
            LocateGpsFragmentTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void cardOpeningsShowTheInterstitialEveryShowIntervalTh() {
        RemoteConfig.getInstance().setValues(Map.of("interstitial_id", "unit-new"));
        activity = Robolectric.buildActivity(NewLocationActivity.class).setup().get();
        // Idling the main looper lets work posted during setup run before the counters are reset
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // With the count at 1 and the interval at 3, the first two card openings only raise the
        // count to 2 and then 3. The third opening finds it equal to the interval, so it shows the
        // interstitial, logs i_view and resets the count to 1.
        AdFrequency.showCount = 1;
        AdFrequency.showInterval = 3;
        ShadowLog.clear();
        activity.findViewById(R.id.phonecardbutton).performClick();
        activity.findViewById(R.id.numbercardbutton).performClick();
        assertEquals(3, AdFrequency.showCount);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
        activity.findViewById(R.id.phonecardbutton).performClick();
        assertEquals(1, AdFrequency.showCount);
        assertEquals("i_view", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
        // After being shown, the static interstitial reference is expected to be null.
        assertEquals(null, NewLocationActivity.interstitialAd);
    }
}
