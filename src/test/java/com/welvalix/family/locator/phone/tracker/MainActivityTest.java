/*
 * Runs MainActivity under Robolectric and checks its title and menu, the start screen, the
 * location permission flow, the phone dialog and the interstitial and banner ads. setUp puts back
 * the static ad state, the remote config values, the show count and the GPS address that tests
 * read or change; start builds the activity with an optional intent and idles the main looper, and
 * shown idles again before reading the fragment in the container.
 */
package com.welvalix.family.locator.phone.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdFrequency;
import unnamed.LocateGpsFragment;
import unnamed.LocationFragment;
import unnamed.MainFragment;
import unnamed.RemoteConfig;
import unnamed.StartFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RemoteConfig.getInstance().setValues(Map.of());
        // These statics would otherwise carry a loaded ad, a fallback switch or a show count into
        // the next test.
        MainActivity.interstitialAd = null;
        MainActivity.useHighEcpm = true;
        AdFrequency.showCount = 1;
        app.getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).edit()
                .putString("gps_api", "http://127.0.0.1:9/api/").commit();
    }

    /**
     * commit() writes at once, so an activity started next reads the new ads value.
     */
    static void setAds(int ads) {
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE)
                .edit().putInt("ads", ads).commit();
    }

    private MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs work the activity posted during setup, so fragments and ad fields can be
        // read straight away.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void mainScreenShowsTitleHomeAndMenu() {
        MainActivity activity = start(null);
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertTrue(shown(activity) instanceof MainFragment);
        // The notifications item and the add-member button each start their own activity.
        shadowOf(activity).clickMenuItem(R.id.notifications);
        assertEquals(NotificationsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.add_member).performClick();
        assertEquals(NewLocationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneExtraShowsTheLocalizacionDialogByAdsValue() {
        app.getSharedPreferences("LOCALE", Context.MODE_PRIVATE).edit()
                .putString("COUNTRY_NAME", "Spain").putString("CITY_NAME", "Madrid").commit();
        // Started twice with the same phone extra: with no ads value stored the message ends with
        // no_city, and with ads at 4 it begins with next_days and a space; both open with the
        // stored country and city.
        Intent intent = new Intent(app, MainActivity.class).putExtra("phone", "346");
        start(intent);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Spain, Madrid. " + app.getString(R.string.no_city), message.getText().toString());

        setAds(4);
        start(intent);
        message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Spain, Madrid. " + app.getString(R.string.next_days) + " "));
    }

    @Test
    public void startScreenCodeOpensLocateGps() {
        MainActivity activity = start(null);
        activity.findViewById(R.id.locate_member).performClick();
        assertTrue(shown(activity) instanceof StartFragment);
        ((EditText) activity.findViewById(R.id.member_code)).setText("FAM123");
        activity.findViewById(R.id.locate).performClick();
        Fragment fragment = shown(activity);
        assertTrue(fragment instanceof LocateGpsFragment);
        assertEquals("FAM123", fragment.getArguments().getString("code"));
    }

    @Test
    public void myLocationAsksFineThenBackgroundAndShowsTheLastKnownLocation() {
        MainActivity activity = start(null);
        activity.showLocationFragment();
        assertTrue(shown(activity) instanceof LocationFragment);
        // Fine location uses request code 1 and background location code 2; each denial shows its
        // own toast.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.location_needed_update), ShadowToast.getTextOfLatestToast());

        // Granted on the shadow application before the granted result arrives, so any permission
        // check the activity makes agrees with it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(2, new String[] {Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.location_needed_always_background_update),
                ShadowToast.getTextOfLatestToast());

        TextView text = activity.findViewById(R.id.location_text);
        activity.onRequestPermissionsResult(2, new String[] {Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // With no last known location the text shows no_location.
        assertEquals(app.getString(R.string.no_location), text.getText().toString());
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(40.4167754);
        location.setLongitude(-3.7037902);
        location.setTime(1000);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        activity.onRequestPermissionsResult(2, new String[] {Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Coordinates print with six decimals: 40.4167754 becomes 40.416775 and -3.7037902 becomes
        // -3.703790.
        assertEquals("40.416775, -3.703790", text.getText().toString());
    }

    @Test
    public void interstitialLoadsShowsEveryAdsThCallAndFallsBackToMediumEcpm() {
        setAds(3);
        RemoteConfig.getInstance().setValues(Map.of("interstitial_id", "unit-main"));
        MainActivity activity = start(null);
        assertEquals("unit-main", MainActivity.interstitialAd.adUnitId);
        // With ads at 3 and showCount starting at 1, the first two calls keep the loaded ad; the
        // third shows it, logs i_view, resets showCount to 1 and clears interstitialAd, and idling
        // loads the next one.
        activity.showInterstitialIfDue();
        activity.showInterstitialIfDue();
        assertEquals("unit-main", MainActivity.interstitialAd.adUnitId);
        ShadowLog.clear();
        activity.showInterstitialIfDue();
        assertEquals(1, AdFrequency.showCount);
        assertEquals("i_view", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
        assertNull(MainActivity.interstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unit-main", MainActivity.interstitialAd.adUnitId);

        // With fallback on and no interstitial_id, the first start loads nothing and turns
        // useHighEcpm off; the next start loads the medium unit.
        RemoteConfig.getInstance().setValues(Map.of("ads_fallback", "true",
                "interstitial_medium_ecpm_id", "unit-medium"));
        MainActivity.interstitialAd = null;
        start(null);
        assertNull(MainActivity.interstitialAd);
        assertEquals(false, MainActivity.useHighEcpm);
        start(null);
        assertEquals("unit-medium", MainActivity.interstitialAd.adUnitId);

        // With ads at 50, a start, a due check and an idle leave no interstitial loaded.
        setAds(50);
        MainActivity.interstitialAd = null;
        start(null).showInterstitialIfDue();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MainActivity.interstitialAd);
    }

    @Test
    public void bannerIsSizedToTheContainerInDpAndReportsImpressions() {
        RemoteConfig.getInstance().setValues(Map.of("show_banner", "true", "banner_id", "unit-banner"));
        ShadowLog.clear();
        MainActivity activity = start(null);
        // The banner is the container's only child, and its impression is logged as i_view.
        assertEquals(1, activity.adViewContainer.getChildCount());
        assertEquals(activity.bannerAd, activity.adViewContainer.getChildAt(0));
        float density = activity.getResources().getDisplayMetrics().density;
        // Width in dp is container pixels over density, truncated: 1080 px at density 2.625 gives
        // 411.43, so 411.
        assertEquals((int) (activity.adViewContainer.getWidth() / density), activity.buildAdSize().width);
        assertEquals("i_view", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
    }
}
