/*
 * Runs first-launch onboarding, or goes straight to MainActivity when AppPrefs marks it done.
 * Otherwise it builds three pages from string and drawable resources, passes them to
 * setOnboardingPages, and sizes the ViewPager to half the screen height. The skip button starts
 * invisible. When the remote-config flag show_banner is off, it fades in at once. When the flag is
 * on, it fades in after a banner ad loads or fails, and that ad is requested after the first
 * layout pass of its container. At the notifications step onboarding is marked complete. The close
 * button, the permission result and the no-dialog branch all end in goToMainActivity.
 */
package com.welvalix.family.locator.phone.tracker;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppPrefs;
import unnamed.BaseActivity;
import unnamed.OnboardingPage;
import unnamed.RemoteConfig;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.LoadAdError;

public class OnboardingActivity extends BaseActivity {

    /**
     * Must match the code checked in onRequestPermissionsResult; it is used by the request in
     * onDialogOkClicked.
     */
    public final int permissionRequestCode = 112;
    public Button skipButton;
    public RemoteConfig remoteConfig;
    public AdView adView;
    /**
     * Assigned only when show_banner is on; getAdSize and loadBannerAd read it.
     */
    public android.widget.FrameLayout adViewContainer;
    public FirebaseAnalytics analytics;
    /**
     * The global layout listener can fire on every layout pass, so this flag limits the banner to
     * one load.
     */
    public AtomicBoolean adRequested = new AtomicBoolean(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips all page and ad setup; goToMainActivity has already called finish.
        if (AppPrefs.isOnboardingCompleted(this)) {
            goToMainActivity();
            return;
        }

        int resId_1 = R.string.onboarding_1_title;
        int resId_2 = R.string.onboarding_1_description;
        int resId_3 = R.drawable.onboarding_1_image;
        OnboardingPage onboardingPage1 = new OnboardingPage(
                getResources().getString(resId_1),
                getResources().getString(resId_2),
                resId_3);

        resId_1 = R.string.onboarding_2_title;
        resId_2 = R.string.onboarding_2_description;
        resId_3 = R.drawable.onboarding_2_image;
        OnboardingPage onboardingPage2 = new OnboardingPage(
                getResources().getString(resId_1),
                getResources().getString(resId_2),
                resId_3);

        resId_1 = R.string.onboarding_3_title;
        resId_2 = R.string.onboarding_3_description;
        resId_3 = R.drawable.onboarding_3_image;
        OnboardingPage onboardingPage3 = new OnboardingPage(
                getResources().getString(resId_1),
                getResources().getString(resId_2),
                resId_3);

        List<OnboardingPage> onboardingPages = new ArrayList<>();
        onboardingPages.add(onboardingPage1);
        onboardingPages.add(onboardingPage2);
        onboardingPages.add(onboardingPage3);

        setOnboardingPages(onboardingPages);

        skipButton = findViewById(R.id.btn_skip);

        // Nasconde il pulsante all'inizio
        skipButton.setAlpha(0f);

        // Ottieni l'altezza dello schermo
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 2400 px tall display gives a 1200 px ViewPager; the int cast truncates,
        // so 2401 px also gives 1200.
        int screenHeight = displayMetrics.heightPixels;

        // Calcola il 50% dell'altezza
        int halfScreenHeight = (int) (screenHeight * 0.5);

        // Ottieni il riferimento al ViewPager
        ViewPager viewPager = findViewById(R.id.vp_pager);

        // Modifica l'altezza del ViewPager
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = halfScreenHeight; // Imposta l'altezza al 50% dell'altezza dello schermo
        viewPager.setLayoutParams(layoutParams);

        remoteConfig = RemoteConfig.getInstance();
        analytics = FirebaseAnalytics.getInstance(this);

        // With the banner on, the skip button waits for one of the ad callbacks instead of
        // appearing now.
        if(remoteConfig.getBoolean("show_banner")){
            initAdContainer();
        } else {
            fadeInSkipButton();
        }
    }

    @Override
    public void onNotificationsStep(){
        // Completion is saved before any dialog, so the check in onCreate sends the next launch
        // straight to MainActivity even if the user leaves during the dialog.
        AppPrefs.setOnboardingCompleted(this, true);

        // The permission check runs only on API 33+, because short-circuit evaluation skips it on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission( this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // show dialog
            // Creazione del dialogo personalizzato
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_custom);

            // Imposta il testo e l'immagine
            ((TextView) dialog.findViewById(R.id.text)).setText(getString(R.string.accept_notifications));
            ((ImageView) dialog.findViewById(R.id.image)).setImageResource(R.drawable.noti_5);

            // Imposta i listener per i pulsanti
            dialog.findViewById(R.id.close).setOnClickListener(view -> onDialogCloseClicked(dialog, view));
            dialog.findViewById(R.id.dialogButtonOK).setOnClickListener(view -> onDialogOkClicked(dialog, view));

            // Mostra il dialogo
            dialog.show();
        } else {
            // On older versions, or with the permission already held, the grant is recorded as
            // true with no prompt.
            AppPrefs.setNotificationPermissionGranted(this, true);
            goToMainActivity();
        }
    }

    public final void goToMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFromOnboarding", true);
        startActivity(intent);
        // finish removes onboarding from the back stack, so back from MainActivity does not return
        // here.
        finish();
    }

    private void initAdContainer(){
        adViewContainer = findViewById(R.id.ad_view_container);
        // The listener is never removed; the adRequested guard in onAdContainerLaidOut makes later
        // passes do nothing.
        adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(this::onAdContainerLaidOut);
    }

    public final void onAdContainerLaidOut(){
        if(!adRequested.getAndSet(true)){ // getAndSet restituisce il valore precedente: il banner viene caricato una sola volta
            loadBannerAd();
        }
    }

    private void loadBannerAd(){
        adView = new AdView(this);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                System.out.println("frtest: onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                System.out.println("frtest: onAdFailedToLoad " + adError.toString());
                // Both onAdFailedToLoad and onAdLoaded fade in the skip button, so it appears whichever way the load ends.
                fadeInSkipButton();
            }

            @Override
            public void onAdImpression() {
                // Impressions and clicks are logged as the analytics events i_view and i_click
                // with empty parameter bundles.
                Bundle bundle = new Bundle();
                analytics.logEvent("i_view", bundle);
            }

            @Override
            public void onAdLoaded() {
                System.out.println("frtest: onAdLoaded");
                fadeInSkipButton();
            }

            @Override
            public void onAdClicked() {
                Bundle bundle = new Bundle();
                analytics.logEvent("i_click", bundle);
            }

            @Override
            public void onAdOpened(){
                System.out.println("frtest: onAdOpened");
            }
        });
        // The ad unit id comes from the remote-config key banner_id.
        adView.setAdUnitId(remoteConfig.getString("banner_id"));
        adView.setAdSize(getAdSize());

        Bundle extras = new Bundle();
        // This network extra asks AdMob for a collapsible banner anchored at the bottom.
        extras.putString("collapsible", "bottom");

        // Clearing first leaves the new AdView as the container's only child.
        adViewContainer.removeAllViews();
        adViewContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
            .build();
        adView.loadAd(adRequest);
    }

    public final void fadeInSkipButton() {
        // With a single target value, the animation runs from the current alpha (0 at start) to 1
        // over 500 ms; repeating it once alpha is already 1 changes nothing visible.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(skipButton, "alpha", 1f);
        fadeIn.setDuration(500); // Durata dell'animazione
        fadeIn.start();
    }

    /**
     * Converts the container width from pixels to dp for the adaptive AdSize. Example: 1080 px at
     * density 2.75 gives 392 dp, truncated from 392.7.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth returns 0 before the container is laid out, which the fallback below covers.
        float adWidthPixels = adViewContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        System.out.println("frtest: " + AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onDestroy() {
        // adView stays null when show_banner is off or the container never laid out, hence the
        // null checks in these lifecycle methods.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the activity is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Closing skips the request, so this path writes no notification-permission value.
     */
    public final void onDialogCloseClicked(Dialog dialog, View view) {
        // close dialog
        dialog.dismiss();

        // go main activity
        goToMainActivity();
    }

    /**
     * The dialog is dismissed before the system permission prompt appears; the result comes back
     * in onRequestPermissionsResult with permissionRequestCode.
     */
    public final void onDialogOkClicked(Dialog dialog, View view) {
        // close dialog
        dialog.dismiss();

        // Chiedi il permesso per le notifiche
        ActivityCompat.requestPermissions(
                this,
                new String[]{ "android.permission.POST_NOTIFICATIONS" },
                permissionRequestCode
        );
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
        );

        if (requestCode == permissionRequestCode ) {
            // An empty grantResults, as from an interrupted request, is recorded as not granted.
            AppPrefs.setNotificationPermissionGranted(
                    this,
                    grantResults.length > 0 &&
                            grantResults[0] == PackageManager.PERMISSION_GRANTED
            );

            // MainActivity opens whether or not the permission was granted.
            goToMainActivity();
        }
    }
}
