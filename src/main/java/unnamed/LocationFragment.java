package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvalix.family.locator.phone.tracker.MainActivity;
import com.welvalix.family.locator.phone.tracker.R;

import java.util.Locale;

/**
 * This device's location: opening it starts the location permission check, and once the
 * permissions are held refreshLocation shows the last known location.
 */
public class LocationFragment extends Fragment {

    private TextView locationText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        locationText = (TextView) inflater.inflate(R.layout.fragment_location, container, false);
        return locationText;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) requireActivity()).checkLocationPermission();
    }

    /** Shows the newest last known location of the device's providers, or that there is none yet. */
    @SuppressLint("MissingPermission")
    public void refreshLocation() {
        LocationManager manager =
                (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest == null) {
            locationText.setText(R.string.no_location);
        } else {
            locationText.setText(String.format(Locale.US, "%.6f, %.6f",
                    newest.getLatitude(), newest.getLongitude()));
        }
    }
}
