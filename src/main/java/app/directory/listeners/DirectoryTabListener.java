/*
 * Forwards a tab selection from a TabLayout to the directory fragment's onTabSelected, which
 * decides what to load.
 */
package app.directory.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;

/**
 * Only onTabSelected reacts to tab events; the other two just run the null check.
 */
public final class DirectoryTabListener implements TabLayout.OnTabSelectedListener {
    public final DirectoryFragment fragment;

    public DirectoryTabListener(DirectoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The null check comes before forwarding, so the fragment never receives a null tab.
        Intrinsics.checkNotNullParameter(tab, "tab");
        int companion = DirectoryFragment.DEFAULT_INDEX;
        fragment.onTabSelected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
