/*
 * Builds the home screen from its layout and wires its three buttons. Two buttons ask the host
 * activity to switch screens, and the third opens a separate activity for adding a member.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welvalix.family.locator.phone.tracker.MainActivity;
import com.welvalix.family.locator.phone.tracker.NewLocationActivity;
import com.welvalix.family.locator.phone.tracker.R;

/**
 * The home screen: leads to locating a member, this device's location and adding a member.
 */
public class MainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Assumes the host is MainActivity. Any other host throws ClassCastException here.
        MainActivity activity = (MainActivity) requireActivity();
        // The index passed to showStartScreen picks the screen, 0 here and 1 below. What each
        // index shows is decided by MainActivity.
        view.findViewById(R.id.locate_member).setOnClickListener(v -> activity.showStartScreen(0));
        view.findViewById(R.id.my_location).setOnClickListener(v -> activity.showStartScreen(1));
        // Adding a member leaves this activity through an explicit intent rather than switching
        // fragments.
        view.findViewById(R.id.add_member).setOnClickListener(
                v -> startActivity(new Intent(activity, NewLocationActivity.class)));
        return view;
    }
}
