/*
 * Walks through MainActivity's tutorial offer and the TutorialFragment it opens. offerTutorial
 * sets the ad count through MainActivityTest.setAds, builds MainActivity and calls
 * showStartScreen(0), which is expected to show the offer dialog. Accepting places a
 * TutorialFragment in R.id.container. Each page after the first hides the next button behind a
 * countdown of wait_seconds. Leaving the last page logs finished_tutorial and starts MainActivity.
 * Time is advanced by idling the main looper for whole seconds.
 */
package com.welvalix.family.locator.phone.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.TutorialFragment;
import unnamed.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class TutorialFragmentTest {

    @Before
    public void setUp() {
        // A wait_seconds of 2 gives the "2..." countdown the loop below expects, and native_id
        // supplies an ad unit for the native ad.
        RemoteConfig.getInstance().setValues(Map.of("native_id", "unit-native", "wait_seconds", "2"));
    }

    private MainActivity offerTutorial(int ads) {
        MainActivityTest.setAds(ads);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showStartScreen(0);
        return activity;
    }

    private static void idle(long seconds) {
        // idle(0) still runs tasks that are already due; this is how the fragment transaction is
        // applied before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void tutorialRunsItsTwentyPagesWithCountdownsThenOpensMain() {
        MainActivity activity = offerTutorial(4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.tutorial_pass),
                ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        idle(0);
        TutorialFragment tutorial = (TutorialFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(View.VISIBLE, tutorial.nativeAdContainer.getVisibility());
        assertEquals("Ad", tutorial.headlineView.getText().toString());
        assertEquals("1/20", tutorial.titleView.getText().toString());
        assertEquals(activity.getString(R.string.e_tutorial_0), tutorial.descriptionView.getText().toString());
        // Accepting the tutorial is expected to clear need_tutorial in APP_PREFERENCE; the default
        // of true makes a missing key fail the check.
        assertFalse(activity.getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE)
                .getBoolean("need_tutorial", true));

        ShadowLog.clear();
        // Each of pages 2 to 20 opens with the next button gone and "2..." shown, and idling two
        // seconds brings the button back. The 19 clicks end on page 20, whose text is
        // e_tutorial_19 because the texts are numbered from 0.
        for (int page = 2; page <= 20; page++) {
            tutorial.nextButton.performClick();
            assertEquals(page + "/20", tutorial.titleView.getText().toString());
            assertEquals(View.GONE, tutorial.nextButton.getVisibility());
            assertEquals("2...", tutorial.timerView.getText().toString());
            idle(2);
            assertEquals(View.VISIBLE, tutorial.nextButton.getVisibility());
        }
        assertEquals(activity.getString(R.string.e_tutorial_19), tutorial.descriptionView.getText().toString());
        // Clicking next on page 20 ends the tutorial.
        tutorial.nextButton.performClick();
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("finished_tutorial")));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeDismissesAndAdsFiftyAsksForNoNativeAd() {
        // With the ad count at 50 the offer is still shown, and the close button dismisses it.
        offerTutorial(50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());

        MainActivity activity = offerTutorial(50);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
        idle(0);
        TutorialFragment tutorial = (TutorialFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // At 50 the tutorial opens on page 1, but its native ad container stays gone.
        assertEquals(View.GONE, tutorial.nativeAdContainer.getVisibility());
        assertEquals("1/20", tutorial.titleView.getText().toString());
    }
}
