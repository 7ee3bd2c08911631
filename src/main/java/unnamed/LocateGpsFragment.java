/*
 * Screen listing the GPS positions a server has for the member whose code arrives in the fragment
 * arguments. onCreateView builds the views and the progress dialog, then starts a one-minute
 * countdown whose finish calls requestGps and restarts it, so the list refreshes every minute.
 * Each request shows the progress dialog and sends a Volley GET; a fetch parses the positions into
 * gpsList, and updateList copies them into the adapter's list and hides the dialog. Clearing asks
 * the server to clear and then fetches again; deleting stops the countdown and opens MainActivity.
 * The loaded flag, shared across these calls, decides whether a reported location issue is shown.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.welvalix.family.locator.phone.tracker.MainActivity;
import com.welvalix.family.locator.phone.tracker.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocateGpsFragment extends Fragment {

    /**
     * Created on the first successful fetch and kept across view recreation, so a new ListView can
     * reuse it.
     */
    public GpsAdapter adapter;
    public CountDownTimer countDownTimer;
    /**
     * Filled by the fetch response handler; it is a staging list, kept apart from the list the
     * adapter shows.
     */
    public ArrayList gpsList = new ArrayList();
    public ListView listView;
    /**
     * The list the adapter holds; updateList refills this same object so notifyDataSetChanged can
     * refresh the view.
     */
    public ArrayList locations;
    public Button clearButton;
    public Button deleteButton;
    /**
     * Member code sent with every request; set from the arguments in onCreateView, so requests
     * must come after it.
     */
    public String code = null;
    public LinearLayout noDataLayout;
    /**
     * Guards against fetching again when the view is rebuilt; from then on the countdown drives
     * refreshes.
     */
    public boolean viewCreated = false;
    /**
     * False until a fetch completes, and set false again by a clear; while false, a reported issue
     * does not open a dialog.
     */
    public boolean loaded = false;
    public RequestQueue requestQueue;
    /**
     * Non-null while an issue dialog exists; its dismiss listener clears it so a later issue can
     * open a new one.
     */
    public AlertDialog issueDialog;

    /**
     * Made in onCreateView; every request method calls show on it, so none may run before the view
     * is created.
     */
    public ProgressDialog progressDialog;

    /** The locator server's API address: the "gps_api" setting, by default the server's own. */
    private String gpsApi() {
        return getActivity().getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE)
                .getString("gps_api", "https://api.example/api/");
    }


    /**
     * Copies gpsList element by element into locations, which keeps the adapter's list object the
     * same. The adapter is created only on the first call. The progress dialog is dismissed only
     * here and in the error paths, and only while the activity is alive.
     */
    private void updateList() {
        if (this.locations == null) {
            this.locations = new ArrayList();
        } else {
            this.locations.clear();
        }
        Iterator it = this.gpsList.iterator() ;
        while (it.hasNext()) {
            this.locations.add((GpsPoint)it.next());
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (this.adapter == null) {
                this.adapter = new GpsAdapter(this.locations, getActivity());
                this.listView.setAdapter(this.adapter);
            } else {
                this.adapter.notifyDataSetChanged();
            }
            progressDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first view creation fetches right away; later ones rely on the kept adapter and
        // the countdown.
        if (!this.viewCreated) {
            System.out.println("locategps onViewCreated");
            requestGps();
            this.viewCreated = true;
        }
    }

    /**
     * Asks the server to clear the member's stored positions, then reloads the list.
     */
    public final void requestClearGps() {

        if (getActivity() != null && !getActivity().isFinishing()) {
            progressDialog.setTitle(getResources().getString(R.string.loading));
            progressDialog.setMessage(getResources().getString(R.string.wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

            String guid = DeviceInfo.getGuid(getActivity());
            Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET, gpsApi() + "cleargps?guid=" + guid + "&code=" + this.code + "&app_id=YOUR_APP_ID", null, new Response.Listener<JSONObject>() {
                public void handleResponse(JSONObject response) {
                    try {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // Resetting loaded means the fetch that follows will not open an issue
                            // dialog; it sets loaded true once it finishes.
                            loaded = false;
                            // The progress dialog stays up here; the fetch this starts dismisses
                            // it when it ends.
                            callRequestGps(LocateGpsFragment.this);
                        }
                    } catch (Exception e) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            System.out.println(e.toString());
                            getProgressDialog(LocateGpsFragment.this).dismiss();
                        }
                    }

                }

                @Override
                public void onResponse(JSONObject response) {
                    handleResponse(response);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getProgressDialog(LocateGpsFragment.this).dismiss();
                    }
                }
            });
            // The queue is made once and then reused by all three request methods.
            if (this.requestQueue == null) {
                this.requestQueue = Volley.newRequestQueue(getActivity());
            }
            // Caching is off so that every request, including each timed refresh, reaches the
            // server.
            request.setShouldCache(false);
            // A 20000 ms timeout with one retry and a backoff multiplier of 1, so the retry also
            // waits 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
            this.requestQueue.add(request);
        }
    }

    /**
     * Asks the server to delete the member; on success the screen leaves for MainActivity.
     */
    public final void requestDeleteGps() {

        if (getActivity() != null && !getActivity().isFinishing()) {
            progressDialog.setTitle(getResources().getString(R.string.loading));
            progressDialog.setMessage(getResources().getString(R.string.wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

            String guid = DeviceInfo.getGuid(getActivity());
            Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET, gpsApi() + "deletegps?guid=" + guid + "&code=" + this.code + "&app_id=YOUR_APP_ID", null, new Response.Listener<JSONObject>() {
                public void handleResponse(JSONObject response) {
                    try {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getProgressDialog(LocateGpsFragment.this).dismiss();
                            // Cancelling and nulling the timer stops the one-minute refresh before
                            // the screen is left; onDestroy then has nothing to cancel.
                            if (getCountDownTimer(LocateGpsFragment.this) != null) {
                                getCountDownTimer(LocateGpsFragment.this).cancel();
                                setCountDownTimer(LocateGpsFragment.this, null);
                            }
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            System.out.println(e.toString());
                            getProgressDialog(LocateGpsFragment.this).dismiss();
                        }
                    }
                }

                @Override
                public void onResponse(JSONObject response) {
                    handleResponse(response);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getProgressDialog(LocateGpsFragment.this).dismiss();
                    }
                }
            });
            if (this.requestQueue == null) {
                this.requestQueue = Volley.newRequestQueue(getActivity());
            }
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
            this.requestQueue.add(request);
        }
    }

    /**
     * Fetches the member's positions and any location issue, then refreshes the list. Both the
     * countdown and a finished clear call this.
     */
    public final void requestGps() {

        if (getActivity() != null && !getActivity().isFinishing()) {
            progressDialog.setTitle(getResources().getString(R.string.loading));
            progressDialog.setMessage(getResources().getString(R.string.wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

            String guid = DeviceInfo.getGuid(getActivity());
            System.out.println("locategps getgps");
            Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET, gpsApi() + "getgps?guid=" + guid + "&code=" + this.code + "&app_id=YOUR_APP_ID", null, new Response.Listener<JSONObject>() {
                public void handleResponse(JSONObject response) {
                    // Responses that arrive after the activity is gone are dropped without
                    // touching any view.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    System.out.println("locategps response");
                    String msg = "";
                    try {
                        // The staging list is emptied before parsing, so a response replaces the
                        // old positions instead of adding to them.
                        if (getGpsList(LocateGpsFragment.this) == null) {
                            setGpsList(LocateGpsFragment.this, new ArrayList());
                        } else {
                            getGpsList(LocateGpsFragment.this).clear();
                        }
                        // A response without a "localizations" array throws here; the outer catch
                        // only dismisses the dialog, and updateList is not called, so the adapter
                        // keeps the previous positions.
                        JSONArray localizations = response.getJSONArray("localizations");
                        int i = 0;
                        while (i < localizations.length()) {
                            JSONObject item = localizations.getJSONObject(i);
                            GpsPoint gps = new GpsPoint();
                            // Each field is read on its own, so a missing or malformed field gives
                            // 0 or an empty string and the point is still kept. For example, an
                            // item with only latitude and longitude appears with battery 0,
                            // altitude 0 and speed 0.
                            try {
                                gps.setLatitude(item.getDouble("latitude"));
                            } catch (Exception e) {
                                gps.setLatitude(0.0);
                            }
                            try {
                                gps.setLongitude(item.getDouble("longitude"));
                            } catch (Exception e) {
                                gps.setLongitude(0.0);
                            }
                            try {
                                gps.setBattery(item.getInt("battery"));
                            } catch (Exception e) {
                                gps.setBattery(0);
                            }
                            try {
                                gps.setAltitude((float) item.getDouble("altitude"));
                            } catch (Exception e) {
                                gps.setAltitude(0.0f);
                            }
                            try {
                                gps.setSpeed((float) item.getDouble("speed"));
                            } catch (Exception e) {
                                gps.setSpeed(0.0f);
                            }
                            try {
                                gps.setCreatedAt(item.getString("created_at"));
                            } catch (Exception e) {
                                gps.setCreatedAt("");
                            }
                            getGpsList(LocateGpsFragment.this).add(gps);
                            i++;
                        }

                        // The no-data panel shows only when the server returned zero positions.
                        if (localizations.length() > 0) {
                            getNoDataLayout(LocateGpsFragment.this).setVisibility(View.GONE);
                        } else {
                            getNoDataLayout(LocateGpsFragment.this).setVisibility(View.VISIBLE);
                        }
                        // A missing "issue" field leaves this empty, which counts as no issue.
                        String userIssue = "";
                        try {
                            userIssue = response.getString("issue");
                        } catch (Exception e) {
                        }
                        // An issue opens a dialog only after the first fetch since creation or
                        // since the last clear. In any other case, including an empty issue, an
                        // open issue dialog is closed.
                        if (isLoaded(LocateGpsFragment.this) && userIssue.length() > 0) {
                            // No new dialog while one is already showing, so repeated refreshes
                            // with the same issue do not stack dialogs.
                            if (getIssueDialog(LocateGpsFragment.this) == null || !getIssueDialog(LocateGpsFragment.this).isShowing()) {
                                // Maps each issue code from the server to its message; a code not
                                // listed here leaves msg empty, and the dialog opens with no
                                // message.
                                if (userIssue.equals("user_not_found")) {
                                    msg = getActivity().getResources().getString(R.string.error_user_not_found_a);
                                } else if (userIssue.equals("no_signal")) {
                                    msg = getActivity().getResources().getString(R.string.error_no_signal_a_new);
                                } else if (userIssue.equals("location_not_available")) {
                                    msg = getActivity().getResources().getString(R.string.error_location_not_available_a);
                                } else if (userIssue.equals("location_task_failed")) {
                                    msg = getActivity().getResources().getString(R.string.error_location_task_failed_a);
                                } else if (userIssue.equals("location_permission_background_not_granted")) {
                                    msg = getActivity().getResources().getString(R.string.error_location_permission_background_not_granted_a);
                                } else if (userIssue.equals("location_permission_fine_not_granted")) {
                                    msg = getActivity().getResources().getString(R.string.error_location_permission_fine_not_granted_a);
                                } else if (userIssue.equals("location_android_is_off")) {
                                    msg = getActivity().getResources().getString(R.string.error_location_android_is_off_a);
                                } else if (userIssue.equals("location_not_activated_in_app")) {
                                    msg = getActivity().getResources().getString(R.string.error_location_not_activated_in_app_a);
                                }
                                LocateGpsFragment fragment = LocateGpsFragment.this;
                                // show() returns the dialog, so the stored reference is the one on
                                // screen.
                                setIssueDialog(fragment, new AlertDialog.Builder(getActivity())
                                        .setTitle(getActivity().getResources().getString(R.string.location_issue))
                                        .setMessage(msg)
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                            }
                                        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                setIssueDialog(LocateGpsFragment.this, null);
                                            }
                                        }).show());
                            }
                        } else if (getIssueDialog(LocateGpsFragment.this) != null && getIssueDialog(LocateGpsFragment.this).isShowing()) {
                            getIssueDialog(LocateGpsFragment.this).dismiss();
                        }
                        // Set only after a successful parse, so a failed first fetch keeps the
                        // next issue from opening a dialog.
                        loaded = true;
                        callUpdateList(LocateGpsFragment.this);
                    } catch (Exception e) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            System.out.println(e.toString());
                            getProgressDialog(LocateGpsFragment.this).dismiss();
                        }
                    }
                }

                @Override
                public void onResponse(JSONObject response) {
                    handleResponse(response);

                }
            }, new Response.ErrorListener() {
                // On a network or server error the list and the loaded flag stay as they were;
                // only the progress dialog is closed.
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        System.out.println("locategps onErrorResponse");
                        getProgressDialog(LocateGpsFragment.this).dismiss();
                    }
                }
            });
            if (this.requestQueue == null) {
                this.requestQueue = Volley.newRequestQueue(getActivity());
            }
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
            this.requestQueue.add(request);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gps, container, false);
        // getArguments must not be null here; a missing "code" entry gives an empty code.
        this.code = getArguments().getString("code", "");
        this.listView = rootView.findViewById(R.id.list_gps);
        // A view made again (back from the back stack) shows the positions already loaded.
        if (this.adapter != null) this.listView.setAdapter(this.adapter);

        progressDialog = new ProgressDialog(getActivity());

        this.noDataLayout = rootView.findViewById(R.id.nodata);
        this.clearButton = rootView.findViewById(R.id.btnclear);
        // Both buttons ask for confirmation first; only the positive answer sends the request, and
        // "no" just closes the dialog.
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity()).setTitle(
                        getActivity().getResources().getString(R.string.clear_member)
                ).setMessage(
                        getActivity().getResources().getString(R.string.description_clear)
                ).setPositiveButton(
                        android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callClearGps(LocateGpsFragment.this);
                            }
                        }
                ).setNegativeButton(
                        android.R.string.no, null
                ).setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
        this.deleteButton = rootView.findViewById(R.id.btndelete);
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity()).setTitle(
                        getActivity().getResources().getString(R.string.delete_member)
                ).setMessage(
                        getActivity().getResources().getString(R.string.description_delete)
                ).setPositiveButton(
                        android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callDeleteGps(LocateGpsFragment.this);
                            }
                        }
                ).setNegativeButton(
                        android.R.string.no, null
                ).setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });

        // Cancelling a timer from an earlier view before making a new one keeps a single countdown
        // running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Counts down one minute in one-second ticks to show the seconds until the next refresh.
        countDownTimer = new CountDownTimer(DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Calculate time left
                    TextView updateSecondsTextView = getActivity().findViewById(R.id.updateSecondsTextView);
                    // The cast applies before the division: 59400 ms left becomes 59400 and then
                    // 59 seconds.
                    int secondsLeft = (int) millisUntilFinished / 1000;
                    // Update the TextView
                    updateSecondsTextView.setText(getString(R.string.please_wait_new_new) + " " + secondsLeft + " " + getString(R.string.please_wait_seconds));
                }
            }

            @Override
            public void onFinish() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    System.out.println("locategps onFinish");
                    // Fetches, then restarts the same timer, so refreshes repeat every minute
                    // while the activity is alive.
                    callRequestGps(LocateGpsFragment.this);
                    start();
                }
            }
        };

        countDownTimer.start();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown writes to this view; onCreateView starts a new one with the next view.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Nulling lets a later onCreateView or delete handler see that no timer is running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Static wrappers that the anonymous listeners use to reach the fragment's methods and fields
     * through LocateGpsFragment.this.
     */
    public static void callClearGps(LocateGpsFragment fragment) {
        fragment.requestClearGps();
    }

    public static void callDeleteGps(LocateGpsFragment fragment) {
        fragment.requestDeleteGps();
    }

    public static void callRequestGps(LocateGpsFragment fragment) {
        fragment.requestGps();
    }

    public static ProgressDialog getProgressDialog(LocateGpsFragment fragment) {
        return fragment.progressDialog;
    }

    public static CountDownTimer getCountDownTimer(LocateGpsFragment fragment) {
        return fragment.countDownTimer;
    }

    /**
     * Setters return the value they store, so a call can be used as an expression.
     */
    public static CountDownTimer setCountDownTimer(LocateGpsFragment fragment, CountDownTimer cdt) {
        fragment.countDownTimer = cdt;
        return cdt;
    }

    public static boolean isLoaded(LocateGpsFragment fragment) {
        return fragment.loaded;
    }

    public static boolean setLoaded(LocateGpsFragment fragment, boolean loaded) {
        fragment.loaded = loaded;
        return loaded;
    }

    public static ArrayList getGpsList(LocateGpsFragment fragment) {
        return fragment.gpsList;
    }

    public static ArrayList setGpsList(LocateGpsFragment fragment, ArrayList list) {
        fragment.gpsList = list;
        return list;
    }

    public static LinearLayout getNoDataLayout(LocateGpsFragment fragment) {
        return fragment.noDataLayout;
    }

    public static AlertDialog getIssueDialog(LocateGpsFragment fragment) {
        return fragment.issueDialog;
    }

    public static AlertDialog setIssueDialog(LocateGpsFragment fragment, AlertDialog dialog) {
        fragment.issueDialog = dialog;
        return dialog;
    }

    public static void callUpdateList(LocateGpsFragment fragment) {
        fragment.updateList();
    }
}
