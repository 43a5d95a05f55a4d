package com.brimevo.utils;

/**
 * Implemented by the activity that hosts the tabs, so a fragment can switch to another tab.
 */
public interface OnFragmentInteractionListener {

    /**
     * The host switches to the tab for this item id.
     */
    void changeFragment(int itemId);
}
