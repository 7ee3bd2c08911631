package unnamed;

import androidx.fragment.app.f;

/**
 * Declares no members of its own.
 */
public class ConsentFragment extends f {}
