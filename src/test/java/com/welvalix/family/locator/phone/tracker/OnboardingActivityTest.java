/*
 * Exercises OnboardingActivity's first-launch flow: the three-page pager, the skip button that
 * ends onboarding, the notifications dialog shown when the permission is missing, and the banner
 * that keeps the skip button hidden until it loads. start() builds a fully resumed activity and
 * idles the main looper so posted work has run. Completion and the notifications choice are stored
 * through AppPrefs. A later launch that sees completion goes straight to MainActivity and
 * finishes.
 */
package com.welvalix.family.locator.phone.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPrefs;
import unnamed.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Each test starts from empty remote config; the banner test replaces it with its own
        // values.
        RemoteConfig.getInstance().setValues(Map.of());
    }

    private OnboardingActivity start() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstLaunchShowsPagesThenSkipOpensMainAndLaterLaunchesSkipOnboarding() {
        // With the permission granted up front, skip enables notifications directly and shows no
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        OnboardingActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.vp_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager is expected to take half the screen height in pixels.
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels / 2, pager.getLayoutParams().height);
        // With no banner configured, the skip button is fully opaque from the start.
        assertEquals(1f, activity.skipButton.getAlpha(), 0f);

        activity.skipButton.performClick();
        assertTrue(AppPrefs.isNotificationsEnabled(app));
        assertTrue(AppPrefs.isOnboardingCompleted(app));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Onboarding is now marked completed, so a new launch finishes itself and forwards to
        // MainActivity.
        OnboardingActivity later = start();
        assertTrue(later.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutPermissionTheDialogAsksAndStoresTheAnswerOrCloses() {
        OnboardingActivity activity = start();
        activity.skipButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.accept_notifications),
                ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        // The dialog's OK button requests the permission with request code 112, and the result
        // passed below must use the same code.
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(112, new String[] {Manifest.permission.POST_NOTIFICATIONS},
                new int[] {PackageManager.PERMISSION_DENIED});
        // A denial leaves notifications off but still continues to MainActivity.
        assertFalse(AppPrefs.isNotificationsEnabled(app));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // This activity is only created, not resumed, so onNotificationsStep is called directly to
        // open the dialog.
        OnboardingActivity other = Robolectric.buildActivity(OnboardingActivity.class).create().get();
        other.onNotificationsStep();
        // The close button dismisses the dialog and still moves on to MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheBannerOnTheSkipButtonWaitsForTheBannerLoad() {
        RemoteConfig.getInstance().setValues(Map.of("show_banner", "true", "banner_id", "unit-banner"));
        // Stopping after start leaves the banner unloaded, and the skip button stays transparent
        // until it loads.
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).create().start().get();
        assertEquals(0f, activity.skipButton.getAlpha(), 0f);
        // A full launch with the looper idled lets the banner load. Its view is placed first in
        // the container and the skip button becomes opaque.
        activity = start();
        assertEquals(activity.adView, activity.adViewContainer.getChildAt(0));
        assertEquals("Ad", activity.adView.getText().toString());
        assertEquals(1f, activity.skipButton.getAlpha(), 0f);
    }
}
