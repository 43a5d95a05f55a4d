package com.brimevo.ui.previous;

import androidx.fragment.app.Fragment;

/**
 * Placeholder of the "previous" tab: MainActivity adds it hidden and never shows it, since the
 * tab steps back in the home page's history instead.
 */
public class PreviousFragment extends Fragment {
}
