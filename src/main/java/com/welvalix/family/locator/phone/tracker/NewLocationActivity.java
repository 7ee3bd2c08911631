/*
 * Lets the user add a family member either by phone number or by name and share code. Two choice
 * buttons hide both choice cards, reveal one form card and count toward an interstitial preloaded
 * in onCreate. The phone path hands prefixes of the number to MainActivity and finishes. The code
 * path sends a GET to the locator API through a Volley queue; on success it opens MainActivity and
 * finishes, and otherwise it may show an error dialog. Interstitial state lives in static fields
 * shared with the ad callbacks, and the show counter is the same AdFrequency.showCount that
 * MainActivity advances.
 */
package com.welvalix.family.locator.phone.tracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import unnamed.AdFrequency;
import unnamed.DeviceInfo;
import unnamed.RemoteConfig;
import unnamed.AdError;
import unnamed.AdRequest;
import unnamed.FullScreenContentCallback;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdLoadCallback;
import unnamed.LoadAdError;

public class NewLocationActivity extends Activity {
  /**
   * Static so the load and content callbacks reach it; null means no ad is ready, and
   * showInterstitialAd then neither shows nor counts.
   */
  public static InterstitialAd interstitialAd;
  public ProgressDialog progressDialog;
  public RequestQueue requestQueue;

  /**
   * Static, set in onCreate and read through getAnalytics inside the ad callbacks.
   */
  public static FirebaseAnalytics analytics;

  public static InterstitialAd getInterstitialAd() {
    return interstitialAd;
  }

  public static InterstitialAd setInterstitialAd(InterstitialAd interstitialAd) {
    NewLocationActivity.interstitialAd = interstitialAd;
    return interstitialAd;
  }

  public static FirebaseAnalytics getAnalytics() {
    return analytics;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_location);

    analytics = FirebaseAnalytics.getInstance(this);

    EditText name = findViewById(R.id.name);

    EditText code = findViewById(R.id.code);
    EditText phone = findViewById(R.id.phone);

    // Preload an ad
    loadInterstitialAd();

    // Shown here and dismissed by dismissProgress a few lines below once the listeners are wired;
    // registerUser reuses this same instance.
    progressDialog = new ProgressDialog(NewLocationActivity.this);
    progressDialog.setTitle(getResources().getString(R.string.loading));
    progressDialog.setMessage(getResources().getString(R.string.wait));
    progressDialog.setCancelable(false);

    progressDialog.show();

    CardView cv = findViewById(R.id.cardview);
    CardView cvphone = findViewById(R.id.cardviewphone);
    CardView phonecard = findViewById(R.id.phonecard);
    CardView numbercard = findViewById(R.id.numbercard);
    Button phonecardbutton = findViewById(R.id.phonecardbutton);
    Button numbercardbutton = findViewById(R.id.numbercardbutton);
    // Each choice hides both choice cards and reveals one form card: the phone-card button shows
    // cv, and the number-card button shows cvphone.
    phonecardbutton.setOnClickListener(v -> showPhoneCard(phonecard, numbercard, cv, v));
    numbercardbutton.setOnClickListener(v -> showNumberCard(phonecard, numbercard, cvphone, v));

    dismissProgress();

    // Add member by phone
    Button registerphone = findViewById(R.id.registerphone);
    registerphone.setOnClickListener(v -> registerPhone(phone, v));

    // Add member by code
    Button register = findViewById(R.id.register);
    register.setOnClickListener(v -> registerUser(name, code, v));
  }

  public final void hideKeyboard() {
    // Skips a finishing or destroyed activity, and does nothing when no view has focus, since the
    // window token comes from the focused view.
    if (!isFinishing() && !isDestroyed()) {
      View v = NewLocationActivity.this.getCurrentFocus();
      if (v != null) {
        InputMethodManager imm =
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
      }
    }
  }

  public final void showPhoneCard(
      CardView phonecard, CardView numbercard, CardView cv, View v) {
    phonecard.setVisibility(View.GONE);
    numbercard.setVisibility(View.GONE);
    cv.setVisibility(View.VISIBLE);
    // Each reveal counts as one ad opportunity.
    showInterstitialAd();
  }

  public final void showNumberCard(
      CardView phonecard, CardView numbercard, CardView cvPhone, View v) {
    phonecard.setVisibility(View.GONE);
    numbercard.setVisibility(View.GONE);
    cvPhone.setVisibility(View.VISIBLE);
    showInterstitialAd();
  }

  public final void registerPhone(EditText phone, View v) {
    // Fewer than 5 characters gives an error dialog and no navigation.
    if (phone.getText().toString().length() < 5) {
      showErrorDialog(getResources().getString(R.string.please_phone));
      return;
    }
    hideKeyboard();
    // Firebase Analytics, "add_member"
    Bundle bundle = new Bundle();
    bundle.putBoolean("add_member", true);
    analytics.logEvent("add_member", bundle);
    Intent i = new Intent(this, MainActivity.class);
    Bundle phoneBundle = new Bundle();
    // Prefixes are taken after every "+" is removed: "+34612345678" becomes "34612345678", giving
    // "346" for phone and "34" for phone2; MainActivity reads only "phone" to decide on its
    // dialog.
    phoneBundle.putString("phone", phone.getText().toString().replace("+", "").substring(0, 3)); // Phone Extra
    phoneBundle.putString(
        "phone2", phone.getText().toString().replace("+", "").substring(0, 2)); // Phone Extra
    i.putExtras(phoneBundle);
    startActivity(i);
    // Finishing removes this screen, so back from MainActivity does not return here.
    finish();
  }

  /**
   * The response body is not read; any success reply opens MainActivity and ends this screen.
   */
  public final void onRegisterSuccess(final JSONObject response) {
    if (!isFinishing()) {
      startActivity(new Intent(this, MainActivity.class));
      // Activity finished. No going back.
      finish();

      progressDialog.dismiss();
    }
  }

  public final void onRegisterError(final VolleyError error) {
    // Both request callbacks do nothing once the activity is finishing.
    if (!isFinishing()) {
      try {
        NetworkResponse networkResponse = error.networkResponse;
        System.out.println(error);
        if (networkResponse != null && networkResponse.data != null) {
          // The parse is only a check: the no_code dialog appears only when the server returned a
          // body that parses as JSON, and a missing body or a parse failure caught below shows no
          // dialog.
          new JSONObject(new String(networkResponse.data));

          showErrorDialog(getResources().getString(R.string.no_code));
        }
      } catch (Exception ex) {
      }
      // The progress dialog closes on every error while the activity is alive, whether or not a
      // message was shown.
      progressDialog.dismiss();
    }
  }

  public final void registerUser(EditText name, EditText code, View v) {
    // Both fields need at least 2 characters; the first failing check shows its own message and
    // stops before any request is sent.
    if (name.getText().toString().length() < 2) {
      showErrorDialog(getResources().getString(R.string.please_name));
      return;
    }
    if (code.getText().toString().length() < 2) {
      showErrorDialog(getResources().getString(R.string.please_code));
      return;
    }

    // Firebase Analytics, "add_member"
    Bundle bundle = new Bundle();
    bundle.putBoolean("add_member", true);
    analytics.logEvent("add_member", bundle);

    progressDialog.setTitle(getResources().getString(R.string.loading));
    progressDialog.setMessage(getResources().getString(R.string.wait));
    progressDialog.setCancelable(false);

    progressDialog.show();

    // The device id goes out as guid, and name and code are URI-encoded; the base URL comes from
    // the "locator_api" preference, with a built-in default.
    String regId = DeviceInfo.getGuid(this);

    String url =
        getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE)
                .getString("locator_api", "https://global.locator-api.example/api/")
            + "registergeo?guid="
            + regId
            + "&name="
            + Uri.encode(name.getText().toString())
            + "&code="
            + Uri.encode(code.getText().toString());

    // A GET with no body; the method references route the reply to onRegisterSuccess or
    // onRegisterError, which Volley delivers on the main thread.
    JsonObjectRequest jsObjRequest =
        new JsonObjectRequest(
            Request.Method.GET,
            url,
            null,
            this::onRegisterSuccess,
            this::onRegisterError);

    // One queue for the activity, so a repeated tap starts no new dispatcher threads.
    if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
    // Caching is off, so each tap reaches the server.
    jsObjRequest.setShouldCache(false);

    // A 20000 ms timeout, 1 retry and a 1.0 backoff multiplier allow at most two attempts of 20
    // seconds each before onRegisterError runs.
    jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
    // Add the request to the RequestQueue.
    requestQueue.add(jsObjRequest);
  }

  public final void loadInterstitialAd() {
    // 50 in the "ads" preference disables loading, as in MainActivity; unlike there, the plain
    // interstitial_id unit is always used.
    if (getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE).getInt("ads", 6) != 50) {
      AdRequest adRequest = new AdRequest.Builder().build();

      RemoteConfig remoteConfig = RemoteConfig.getInstance();

      InterstitialAd.load(
          this,
          remoteConfig.getString("interstitial_id"),
          adRequest,
          new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
              storeLoadedAd(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

              try {
                // Clears a stale ad so showInterstitialAd treats ads as unavailable.
                setInterstitialAd(null);
              } catch (Exception e) {
                // handle error
                Log.e("GADMOB", "Error failed in onAdLoaded", e);
              }
            }

            public void storeLoadedAd(InterstitialAd ad) {
              try {
                setInterstitialAd(ad);
                getInterstitialAd()
                    .setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                          @Override
                          public void onAdClicked() {
                            Bundle bundle = new Bundle();
                            getAnalytics().logEvent("i_click", bundle);
                          }

                          // Unlike MainActivity, dismissal starts no new load here; the field was
                          // already cleared when the ad was shown.
                          @Override
                          public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            Log.d("GADMOB", "The ad was dismissed.");
                          }

                          @Override
                          public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            setInterstitialAd(null);
                            Log.d("GADMOB", "The ad failed to show.");
                          }

                          @Override
                          public void onAdImpression() {
                            Bundle bundle = new Bundle();
                            getAnalytics().logEvent("i_view", bundle);
                          }

                          @Override
                          public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            setInterstitialAd(null);
                            Log.d("GADMOB", "The ad was shown.");
                          }
                        });
              } catch (Exception e) {
                // handle error
                Log.e("GADMOB", "Error in onAdLoaded", e);
              }
            }
          });
    }
  }

  public final void showErrorDialog(String message) {
    if (!isFinishing()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(getResources().getString(R.string.error));
      builder.setMessage(message);
      builder.setCancelable(true);

      builder.setPositiveButton(
          getResources().getString(R.string.okay),
          new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
              dialog.cancel();
            }
          });

      builder.create().show();
    }
  }

  public void showInterstitialAd() {

    // The counter advances only while an ad is loaded and must equal showInterval exactly. After a
    // reset to 1, each call below showInterval increments, and the call that finds it equal shows
    // the ad.
    if (interstitialAd != null) {
      int showCount = AdFrequency.showCount;
      if (showCount == AdFrequency.showInterval) {
        interstitialAd.show(NewLocationActivity.this);
        AdFrequency.showCount = 1;
      } else {
        AdFrequency.showCount++;
      }
    } else {
      Log.d("AdMob", "Interstitial Ad is Disabled");
    }
  }

  public final void dismissProgress() {
    // Guarded so a finishing activity does not touch its dialog.
    if (!isFinishing()) progressDialog.dismiss();
  }
}
