/*
 * Hosts the app's fragments in one container and drives ads, analytics and location permissions
 * around them. onCreate may first show a dialog when started with a phone extra. It then reads
 * remote config, preloads an interstitial and switches in MainFragment. If the remote flag allows
 * it, it also waits for layout to size and load one adaptive banner. Interstitials are held in a
 * static field shared by the load and content callbacks, and showInterstitialIfDue shows one when
 * the AdFrequency counter reaches the "ads" preference, where 50 turns ads off. Location access
 * asks for fine location first and, from Android 10, background location next, and each grant
 * leads to a refresh of a visible LocationFragment.
 */
package com.welvalix.family.locator.phone.tracker;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdFrequency;
import unnamed.LocateGpsFragment;
import unnamed.LocationFragment;
import unnamed.MainFragment;
import unnamed.RemoteConfig;
import unnamed.StartFragment;
import unnamed.TutorialFragment;
import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.FullScreenContentCallback;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdLoadCallback;
import unnamed.MobileAds;
import unnamed.LoadAdError;

public class MainActivity extends AppCompatActivity {
  /**
   * Request codes passed to requestPermissions and compared again in onRequestPermissionsResult;
   * they must differ, since the result handler picks both its denial message and its follow-up by
   * matching against each.
   */
  public int fineLocationRequestCode = 1;
  public int backgroundLocationRequestCode = 2;

  /**
   * Static so the load callback, the show path and the content callback all see the one ad; it is
   * cleared once an ad is shown or fails, so a non-null value means an ad ready to show.
   */
  public static InterstitialAd interstitialAd;
  public FirebaseAnalytics analytics;

  /**
   * Chooses between the high and medium eCPM units when adsFallback is on; it starts true and a
   * failed load sets it to false, so later fallback loads use the medium unit.
   */
  public static boolean useHighEcpm = true;
  public static boolean adsFallback;
  public RemoteConfig remoteConfig;

  public AdView bannerAd;
  public FrameLayout adViewContainer;
  /**
   * Guards the banner load; the first layout callback flips it to true.
   */
  public AtomicBoolean bannerRequested = new AtomicBoolean(false);

  public static InterstitialAd getInterstitialAd() {
    return interstitialAd;
  }

  public static InterstitialAd setInterstitialAd(InterstitialAd interstitialAd) {
    MainActivity.interstitialAd = interstitialAd;
    return interstitialAd;
  }

  /**
   * Lets the anonymous content callback start a new load through the outer activity once an ad is
   * dismissed.
   */
  public static void reloadInterstitialAd(final MainActivity activity) {
    activity.loadInterstitialAd();
  }

  public static FirebaseAnalytics getAnalytics(MainActivity activity) {
    return activity.analytics;
  }

  public static boolean setUseHighEcpm(boolean useHighEcpm) {
    MainActivity.useHighEcpm = useHighEcpm;

    return useHighEcpm;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    // The "phone" extra is put by NewLocationActivity.registerPhone; only then is a location
    // dialog shown ahead of the normal screen.
    if (getIntent().getExtras() != null) {
      if (getIntent().getExtras().getString("phone", null) != null) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.localizacion));
        // Country and city come from the LOCALE preferences, each defaulting to empty, so with
        // nothing stored the message begins with ", ".
        String message =
            getSharedPreferences("LOCALE", Context.MODE_PRIVATE).getString("COUNTRY_NAME", "")
                + ", "
                + getSharedPreferences("LOCALE", Context.MODE_PRIVATE).getString("CITY_NAME", "");

        // An "ads" value of 6, which is also the default, gives the no-city message; any other
        // value shows a date two days from today instead.
        if (getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6)
            == 6)
        {
          builder.setMessage(message + ". " + getResources().getString(R.string.no_city));
        } else {
          // Calendar.add rolls over month and year boundaries, so the date two days ahead is right
          // at a month or year end too.
          Calendar cal = Calendar.getInstance();
          cal.add(Calendar.DAY_OF_YEAR, 2);
          Date dateInput = cal.getTime();

          String dateFormatted =
              DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale(this)).format(dateInput);

          builder.setMessage(
              message
                  + ". "
                  + getResources().getString(R.string.next_days)
                  + " "
                  + dateFormatted
                  + ".");
        }

        builder.setCancelable(true);

        builder.setPositiveButton(
            getResources().getString(R.string.continue_button),
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
              }
            });

        builder.create().show();
      }
    }

    analytics = FirebaseAnalytics.getInstance(this);

    // adsFallback must be set before loadInterstitialAd below, which reads it to pick the ad unit.
    remoteConfig = RemoteConfig.getInstance();

    adsFallback = remoteConfig.getBoolean("ads_fallback");

    try {
      // getSupportActionBar returns null when the theme has no action bar; the catch turns that
      // NullPointerException into a printed stack trace.
      getSupportActionBar().setTitle(getString(R.string.app_name));
    } catch (Exception e) {
      e.printStackTrace();
    }

    loadInterstitialAd();

    MobileAds.initialize(this);

    // Replaces whatever the container holds without a back-stack entry, so back from MainFragment
    // leaves the activity.
    showMainFragment();

    // The banner is set up only when the "show_banner" remote flag is on; otherwise bannerAd stays
    // null and the lifecycle methods skip it.
    if (remoteConfig.getBoolean("show_banner")) setupBannerContainer();
  }

  public final void setupBannerContainer() {
    adViewContainer = findViewById(R.id.ad_view_container);
    // The container's width is unknown until layout, so loading waits for a global layout
    // callback; the listener stays registered and fires on later passes too.
    adViewContainer
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(() -> startBannerOnce());
  }

  // Loads the banner only on the first layout pass
  public final void startBannerOnce() {
    // getAndSet reads and sets in one atomic step, so only the first callback sees false and later
    // layout passes do nothing.
    if (!bannerRequested.getAndSet(true)) {
      loadBannerAd();
    }
  }

  public final void loadBannerAd() {
    // A new AdView is built each time; its listener logs the same i_click and i_view events as the
    // interstitial callbacks.
    bannerAd = new AdView(this);
    bannerAd.setAdListener(new AdListener() {
      @Override public void onAdLoaded() {
        System.out.println("frtest: onAdLoaded");
      }

      @Override public void onAdFailedToLoad(LoadAdError err) {
        System.out.println("frtest: onAdFailedToLoad " + err.toString()); }

      @Override public void onAdOpened() {
        System.out.println("frtest: onAdOpened"); }

      @Override public void onAdClicked() {
        Bundle bundle = new Bundle();
        analytics.logEvent("i_click", bundle);
      }

      @Override public void onAdClosed() {
        System.out.println("frtest: onAdClosed"); }

      @Override public void onAdImpression() {
        Bundle bundle = new Bundle();
        analytics.logEvent("i_view", bundle);
      }
    });

    bannerAd.setAdUnitId(remoteConfig.getString("banner_id"));
    bannerAd.setAdSize(buildAdSize());

    Bundle extras = new Bundle();
    // The "collapsible" extra set to "bottom" is handed to the AdMob adapter to request a
    // collapsible banner anchored at the bottom.
    extras.putString("collapsible", "bottom");

    // Clearing first keeps exactly one banner in the container.
    adViewContainer.removeAllViews();
    adViewContainer.addView(bannerAd);

    AdRequest request = new AdRequest.Builder()
        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
        .build();
    bannerAd.loadAd(request);
  }

  public final AdSize buildAdSize() {
    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    float density   = outMetrics.density;
    // Width is in pixels; a container that has not been measured reads 0, and the screen width is
    // used instead.
    float adWidthPixels = adViewContainer.getWidth();
    if (adWidthPixels == 0)
      adWidthPixels = outMetrics.widthPixels;
    // Adaptive sizes take density-independent pixels: a 1080-pixel width at density 2.75 gives
    // (int) 392.7 = 392.
    int   adWidth   = (int) (adWidthPixels / density);

    System.out.println("frtest: "+         AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth) );
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
  }

  public final void loadInterstitialAd() {
    // An "ads" value of 50 turns off interstitial loading; any other value, including the default
    // 6, loads one.
    if (getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6) != 50) {
      AdRequest adRequest = new AdRequest.Builder().build();

      RemoteConfig remoteConfig = RemoteConfig.getInstance();
      String adId = remoteConfig.getString("interstitial_id");
      // With adsFallback on, the plain interstitial_id is replaced by the high or medium eCPM unit
      // that useHighEcpm selects.
      if (adsFallback) {
        adId =
            useHighEcpm
                ? remoteConfig.getString("interstitial_high_ecpm_id")
                : remoteConfig.getString("interstitial_medium_ecpm_id");
      }

      System.out.println(
          "GADMOB load interstitial: "
              + getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6)
              + ": "
              + adId);

      InterstitialAd.load(
          this,
          adId,
          adRequest,
          new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
              storeLoadedAd(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

              try {
                // Clears any earlier ad so showInterstitialIfDue loads again instead of showing;
                // clearing useHighEcpm makes the next fallback load use the medium unit.
                interstitialAd = null;

                useHighEcpm = false;
              } catch (Exception e) {
                // handle error
                Log.d("GADMOB", "The ad failed to show exception" + e.toString());
              }

              Log.d("GADMOB", "The ad failed to load. " + loadAdError.getMessage());
            }

            // Stores the ad in the static field before attaching callbacks. The callbacks log
            // clicks and impressions, start a fresh load on dismissal, and clear the field when
            // the ad is shown or fails to show.
            public void storeLoadedAd(InterstitialAd ad) {
              try {
                setInterstitialAd(ad);
                getInterstitialAd()
                    .setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                          @Override
                          public void onAdClicked() {
                            Bundle bundle = new Bundle();
                            getAnalytics(MainActivity.this).logEvent("i_click", bundle);
                          }

                          @Override
                          public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("GADMOB", "The ad was dismissed.");
                            // Only dismissal reloads; a failure to show just clears the field, and
                            // the next due show then starts a load.
                            reloadInterstitialAd(MainActivity.this);
                          }

                          @Override
                          public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            interstitialAd = null;
                            Log.d("GADMOB", "The ad failed to show.");
                          }

                          @Override
                          public void onAdImpression() {
                            Bundle bundle = new Bundle();
                            getAnalytics(MainActivity.this).logEvent("i_view", bundle);
                          }

                          @Override
                          public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            interstitialAd = null;
                            Log.d("GADMOB", "The ad was shown.");
                          }
                        });
              } catch (Exception e) {
                // handle error
                Log.d("GADMOB", "The ad failed to show exception" + e.toString());
              }
            }
          });
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.main_menu, menu);
    return true;
  }

  @Override
  public void onDestroy() {
    // bannerAd is null unless a banner was loaded, hence the checks here and in onPause and
    // onResume.
    if (bannerAd != null) bannerAd.destroy();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == R.id.notifications) {
      Intent i = new Intent(this, NotificationsActivity.class);
      startActivity(i);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    if (bannerAd != null) bannerAd.pause();
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String permissions[], int[] grantResults) {

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // A single denied permission stops here with a message matching the request. Only a non-empty
    // result with no denials reaches the handlers below.
    if (grantResults.length > 0) {
      for (int r : grantResults) {
        if (r != PackageManager.PERMISSION_GRANTED) {
          if (requestCode == backgroundLocationRequestCode) {
            Toast.makeText(
                    this,
                    getResources()
                        .getString(R.string.location_needed_always_background_update),
                    Toast.LENGTH_LONG)
                .show();

          } else {
            Toast.makeText(
                    this,
                    getResources().getString(R.string.location_needed_update),
                    Toast.LENGTH_LONG)
                .show();
          }

          return;
        }
      }
    } else {
      // An empty result comes from an interrupted request: a cancellation, so no handler runs.
      return;
    }

    // A fine-location grant continues to the background check, while a background grant goes
    // straight to refreshing the location screen.
    if (requestCode == fineLocationRequestCode)
      handleLocationPermissionGranted();
    else if (requestCode == backgroundLocationRequestCode) refreshLocationFragment();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (bannerAd != null) bannerAd.resume();
  }

  /**
   * Replaces the container content without a back-stack entry.
   */
  public void showLocationFragment() {
    Fragment fragment;

    fragment = new LocationFragment();

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.replace(R.id.container, fragment);
    fragmentTransaction.commit();
  }

  public void showMainFragment() {
    // Add fragment
    Fragment fragment;

    fragment = new MainFragment();

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.replace(R.id.container, fragment);
    fragmentTransaction.commit();
  }

  /**
   * The code reaches LocateGpsFragment as its "code" argument; this transaction is added to the
   * back stack, so back returns to the previous fragment.
   */
  public void showCodeFragment(String code) {
    // Add fragment
    Fragment fragment;

    fragment = new LocateGpsFragment();

    Bundle args = new Bundle();
    args.putString("code", code);
    fragment.setArguments(args);

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.replace(R.id.container, fragment);
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

  public void showStartScreen(int screen) {
    // The requested screen opens directly when "ads" is 6 or "need_tutorial" is false; otherwise a
    // dialog offers the tutorial, and closing that dialog opens nothing.
    if (getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6) == 6
        || !getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE)
            .getBoolean("need_tutorial", true)) {
      // Add fragment
      Fragment fragment;

      // screen 0 opens StartFragment; any other value opens LocationFragment.
      if (screen == 0) fragment = new StartFragment();
      else fragment = new LocationFragment();

      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(R.id.container, fragment);
      fragmentTransaction.addToBackStack(null);
      fragmentTransaction.commit();

    } else {
      final Dialog dialog = new Dialog(this);
      dialog.setContentView(R.layout.dialog_custom);

      // set the custom dialog components - text, image and button
      TextView text = dialog.findViewById(R.id.text);
      text.setText(getResources().getString(R.string.tutorial_pass));

      ImageView image = dialog.findViewById(R.id.image);
      image.setImageResource(R.drawable.book);

      dialog
          .findViewById(R.id.close)
          .setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  dialog.dismiss();
                }
              });

      // OK dismisses the dialog and opens TutorialFragment on the back stack; the requested screen
      // is not opened on this path.
      Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
      dialogButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();

          Fragment fragment =new TutorialFragment();

          FragmentManager fragmentManager = getSupportFragmentManager();
          FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

          fragmentTransaction.replace(R.id.container, fragment);
          fragmentTransaction.addToBackStack(null);
          fragmentTransaction.commit();
        }
      });

      dialog.show();
    }
  }

  public void showInterstitialIfDue() {
    System.out.println("GADMOB show is called");

    // 50 means no ads, as in loadInterstitialAd.
    if (getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6) == 50) {
      // no ads
    } else {
      // The "ads" preference doubles as the interval. With 6, calls at counts 1 to 5 only
      // increment, and the call at 6 shows and resets to 1, so there is one show per six calls.
      // NewLocationActivity also advances AdFrequency.showCount.
      int showCount = AdFrequency.showCount;
      if (showCount >= getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6)
      ) {
        System.out.println("GADMOB show is executed");

        AdFrequency.showCount = 1;

        // Show ad
        if (interstitialAd != null) {
          interstitialAd.show(MainActivity.this);
        } else {
          // With no ad ready, this call only starts a load; the counter is already reset, so the
          // next show waits a full interval.
          loadInterstitialAd();
        }
      } else {
        AdFrequency.showCount++;
      }
    }
  }

  // Check ACCESS_FINE_LOCATION permissions
  public void checkLocationPermission() {
    // Granted fine location goes straight on; otherwise the answer arrives in
    // onRequestPermissionsResult with fineLocationRequestCode.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      // Fine location permission OK.
      handleLocationPermissionGranted();
    } else {
      // We don't have permission, request it.
      requestFineLocation();
    }
  }

  public final void handleLocationPermissionGranted() {
    // From Android 10, background location is a separate permission, so it is checked or requested
    // after fine location; on older versions fine location is enough.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // Device Android 10
      if (ContextCompat.checkSelfPermission(
              MainActivity.this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
          == PackageManager.PERMISSION_GRANTED) {
        refreshLocationFragment();
      } else {
        // We don't have permission, request it.
        requestBackgroundLocation();
      }
    } else {
      // For older, old plan
      refreshLocationFragment();
    }
  }

  public final void refreshLocationFragment() {
    // Only a LocationFragment currently in the container is refreshed; any other fragment, or
    // none, leaves nothing to do.
    Fragment locationFragment =
        getSupportFragmentManager().findFragmentById(R.id.container);

    if (locationFragment instanceof LocationFragment)
      ((LocationFragment) locationFragment).refreshLocation();
  }

  public void requestFineLocation() {
    ActivityCompat.requestPermissions(
        this,
        new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
        fineLocationRequestCode);
  }

  public void requestBackgroundLocation() {
    ActivityCompat.requestPermissions(
        this,
        new String[] {Manifest.permission.ACCESS_BACKGROUND_LOCATION},
        backgroundLocationRequestCode);
  }

  // Get Current Locale Android
  public Locale getLocale(Context context) {
    // Takes the first locale of the configuration's list, which is the user's top preference.
    return context.getResources().getConfiguration().getLocales().get(0);
  }
}
