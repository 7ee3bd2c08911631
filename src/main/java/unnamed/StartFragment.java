/*
 * Inflates the start screen and, on each press of the locate button, hands the typed member code
 * with surrounding whitespace trimmed to MainActivity.showCodeFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.welvalix.family.locator.phone.tracker.MainActivity;
import com.welvalix.family.locator.phone.tracker.R;

/**
 * Asks for a member's code and opens that member's positions.
 */
public class StartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start, container, false);
        EditText code = view.findViewById(R.id.member_code);
        // Reads the text at click time, so an empty field passes an empty string; the cast throws
        // if the host is not MainActivity.
        view.findViewById(R.id.locate).setOnClickListener(
                v -> ((MainActivity) requireActivity()).showCodeFragment(code.getText().toString().trim()));
        return view;
    }
}
