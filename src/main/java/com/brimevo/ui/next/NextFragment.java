package com.brimevo.ui.next;

import androidx.fragment.app.Fragment;

/**
 * Placeholder of the "next" tab: MainActivity adds it hidden and never shows it, since the tab
 * steps forward in the home page's history instead.
 */
public class NextFragment extends Fragment {
}
