/*
 * Checks NotificationsActivity's switch against the POST_NOTIFICATIONS runtime permission and the
 * preference read through AppPrefs. Without the permission, turning the switch on only requests it
 * with code 1. The answer passed to onRequestPermissionsResult then decides the stored value, the
 * toast and the switch state. With the permission already granted, each toggle is stored at once.
 * The stored preference carries over between activities built in one test, and the second start()
 * relies on that.
 */
package com.welvalix.family.locator.phone.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private NotificationsActivity start() {
        return Robolectric.buildActivity(NotificationsActivity.class).setup().get();
    }

    @Test
    public void switchAsksForThePermissionAndStoresTheAnswer() {
        NotificationsActivity activity = start();
        assertEquals(activity.getString(R.string.notifications), activity.getSupportActionBar().getTitle());
        assertFalse(activity.notificationSwitch.isChecked());
        activity.notificationSwitch.setChecked(true);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Nothing is stored until the permission answer arrives.
        assertFalse(AppPrefs.isNotificationsEnabled(app));
        String[] permission = {Manifest.permission.POST_NOTIFICATIONS};
        activity.onRequestPermissionsResult(1, permission, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(AppPrefs.isNotificationsEnabled(app));
        assertEquals(app.getString(R.string.notifications_success), ShadowToast.getTextOfLatestToast());

        // A freshly started activity sets its switch from the stored true value.
        assertTrue(start().notificationSwitch.isChecked());
        // A denial turns the first activity's switch back off as well as clearing the preference.
        activity.onRequestPermissionsResult(1, permission, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(activity.notificationSwitch.isChecked());
        assertFalse(AppPrefs.isNotificationsEnabled(app));
        assertEquals(app.getString(R.string.notifications_error), ShadowToast.getTextOfLatestToast());

        // The toolbar home item closes the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withThePermissionHeldOnAndOffAreStoredAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationsActivity activity = start();
        activity.notificationSwitch.setChecked(true);
        assertTrue(AppPrefs.isNotificationsEnabled(app));
        // No permission request is made when the permission is already granted.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
        activity.notificationSwitch.setChecked(false);
        assertFalse(AppPrefs.isNotificationsEnabled(app));
    }
}
