/*
 * Empty Fragment subclass that adds nothing to the AndroidX Fragment base class.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ConsentFragment extends Fragment {}
