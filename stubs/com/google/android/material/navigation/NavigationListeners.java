package com.google.android.material.navigation;

/** Stand-in for the material library's internal read of a NavigationView's item-selected listener. */
public final class NavigationListeners {
    public static NavigationView.OnNavigationItemSelectedListener of(NavigationView view) {
        return view.listener;
    }
}
