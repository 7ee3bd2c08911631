/*
 * Shows a paged tutorial, optionally with a native ad. onCreateView shows a blocking progress
 * dialog and starts an ad load unless the "ads" preference equals 50. On success or failure the
 * flow reaches populateNativeAd, which fills the ad views if an ad arrived, dismisses the dialog
 * and shows the first step. After that, each Next click asks MainActivity about an interstitial
 * and calls showCurrentStep. showCurrentStep shows step text and a counter, gates later steps
 * behind a countdown, and opens MainActivity once every page is passed.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvalix.family.locator.phone.tracker.MainActivity;
import com.welvalix.family.locator.phone.tracker.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class TutorialFragment extends Fragment {

    public ProgressDialog progressDialog;
    public NativeAdData nativeAdData;
    public NativeAdView adView;
    public LinearLayout nativeAdContainer, contentContainer;

    public ImageView iconView;
    public TextView headlineView;
    public TextView bodyView;
    public Button ctaButton;

    public AdLoader adLoader = null;

    public TextView timerView;
    public TextView titleView;
    public TextView descriptionView;
    public Button nextButton;

    /**
     * Index of the next e_tutorial_ string to show; it advances only as described in
     * showCurrentStep.
     */
    public int currentPage = 0;
    /**
     * Used both as the counter's denominator and as the end condition, so 20 steps are shown,
     * named e_tutorial_0 through e_tutorial_19.
     */
    public int pageCount = 20;

    /**
     * Static, so all instances share it; it is reassigned on every onCreateView.
     */
    public static FirebaseAnalytics analytics;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);

        analytics = FirebaseAnalytics.getInstance(getActivity());

        titleView = view.findViewById(R.id.title_tutorial);
        descriptionView = view.findViewById(R.id.descriptionCategory);

        timerView = view.findViewById(R.id.timerCategory);
        nextButton = view.findViewById(R.id.btn);

        nativeAdContainer = view.findViewById(R.id.nativead);
        contentContainer = view.findViewById(R.id.content);
        adView = view.findViewById(R.id.unifiednativead);
        iconView = view.findViewById(R.id.iconad);
        headlineView = view.findViewById(R.id.titlead);
        bodyView = view.findViewById(R.id.descriptionad);
        ctaButton = view.findViewById(R.id.startad);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(getResources().getString(R.string.loading));
        progressDialog.setMessage(getResources().getString(R.string.wait));
        // The dialog cannot be cancelled and stays up until populateNativeAd dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).showInterstitialIfDue();
                // The cast assumes the host activity is MainActivity; the interstitial check runs
                // before the step changes.
                showCurrentStep();
            }
        });

        // The default is 6; only the value 50 skips ad loading.
        int ads = getActivity().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6);
        if(ads != 50) {
            String id = RemoteConfig.getInstance().getString("native_id");

            adLoader = new AdLoader.Builder(getActivity(), id)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {
                            // Ad fields are copied into NativeAdData before anything is drawn;
                            // populateNativeAd reads them from there.
                            nativeAdData = new NativeAdData();
                            nativeAdData.setAdLoaded(true);
                            nativeAdData.setHeadline(ad.getHeadline().toString());
                            nativeAdData.setIcon(ad.getIcon());
                            nativeAdData.setBody(ad.getBody());
                            nativeAdData.setCallToAction(ad.getCallToAction());
                            nativeAdData.setNativeAd(ad);
                            System.out.println("Loaded ad: " + ad.getHeadline().toString());
                            // Draws only once the loader reports no request still in flight.
                            if (!adLoader.isLoading()) {
                                System.out.println("Finished loading ads");
                                populateNativeAd();
                            }
                        }

                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            System.out.println("Hay un fallo en un ad: " + adError.getMessage());
                            System.out.println("Finished loading ads");
                            // On failure the flow still populates, so the dialog closes and the
                            // tutorial starts; nativeAdData stays null and the ad container stays
                            // hidden.
                            populateNativeAd();
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build()).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
        else{
            // With ads off, content and the first step appear at once, without an ad.
            populateNativeAd();
        }

        return view;
    }


    private void populateNativeAd() {
        // Skips all UI work when the fragment is detached or the host is finishing, which also
        // leaves the dialog undismissed.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        contentContainer.setVisibility(View.VISIBLE);

        // The ad container is shown only if an ad actually arrived.
        if (nativeAdData != null) {
            nativeAdContainer.setVisibility(View.VISIBLE);

            // If reading the headline throws RemoteException, the headline is blanked instead of
            // failing the whole population.
            try { headlineView.setText(nativeAdData.getHeadline()); } catch (RemoteException e) { headlineView.setText(""); }
            adView.setHeadlineView(headlineView);
            ctaButton.setText(nativeAdData.getCallToAction());
            adView.setCallToActionView(ctaButton);

            // With an icon, the body text is hidden; without one, the icon is hidden and the body
            // is shown only if non-empty.
            if (nativeAdData.getIcon() != null) {
                iconView.setBackground(nativeAdData.getIcon().getDrawable());
                adView.setIconView(iconView);
                bodyView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.GONE);

                if (nativeAdData.getBody() != null && nativeAdData.getBody().length() > 0) {
                    bodyView.setText(nativeAdData.getBody());
                } else {
                    bodyView.setVisibility(View.GONE);
                }
            }

            // The asset views are registered on the ad view before the ad is attached, so the ad
            // view knows which children hold the headline, call to action and icon.
            adView.setNativeAd(nativeAdData.getNativeAd());
        }

        progressDialog.dismiss();
        // Dismisses the dialog before showing the first step, which is at index 0 on the first
        // call.
        showCurrentStep();
    }

    public final void showCurrentStep() {
        if (getActivity() != null) {
            // Every call records that the tutorial no longer needs to be shown, so the flag clears
            // as soon as the first step appears; commit writes synchronously.
            getActivity().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("need_tutorial", false).commit();
        }

        if (currentPage < pageCount && getActivity() != null) {

            // Resolves the step text by name at runtime, so page 3 uses e_tutorial_3; a missing
            // name yields 0, and getString then throws Resources.NotFoundException.
            int stepIdentifier = getResources().getIdentifier("e_tutorial_" + currentPage, "string", getActivity().getPackageName());

            descriptionView.setText(getString(stepIdentifier));

            // The counter is 1-based, so page 0 shows "1/20".
            titleView.setText((currentPage + 1) + "/" + pageCount);

            // The first step advances immediately. Later steps hide Next and advance only when the
            // countdown ends, so a click always shows the step after the one just waited on.
            if (currentPage == 0) {
                currentPage++;
            } else {
                // The remote long is truncated to int. For example, a value of 5 gives a 5000 ms
                // timer that ticks every 1000 ms.
                int waitSeconds = (int) RemoteConfig.getInstance().getLong("wait_seconds");
                nextButton.setVisibility(View.GONE);
                timerView.setVisibility(View.VISIBLE);
                timerView.setText(waitSeconds + "...");

                new CountDownTimer(waitSeconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // Adding 1 makes the display count down from wait_seconds to 1 instead
                            // of to 0; with 4999 ms left it shows 5.
                            timerView.setText((millisUntilFinished / 1000) + 1 + "...");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (!(getActivity() == null || getActivity().isFinishing())) {
                            nextButton.setVisibility(View.VISIBLE);
                            timerView.setVisibility(View.GONE);
                            // The page advances only after the wait; if the activity is gone when
                            // the timer ends, currentPage stays put.
                            currentPage++;
                        }
                    }
                }.start();
            }
        } else {
            // The finish event is logged only when all pages are passed, not when this branch was
            // reached because the activity is gone.
            if (getActivity() != null && currentPage >= pageCount) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("finished_tutorial", true);
                analytics.logEvent("finished_tutorial", bundle);
            }
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
    }

}
