package app.directory.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;

/**
 * Only c reacts to tab events; a and b just run the null check.
 */
public final class DirectoryTabListener implements TabLayout.d {
    public final DirectoryFragment fragment;

    public DirectoryTabListener(DirectoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        int companion = DirectoryFragment.DEFAULT_INDEX;
        // Passes the tab object straight to the fragment, so the fragment decides what to load for
        // it.
        fragment.onTabSelected(tab);
    }

    @Override
    public void a(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public void b(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }
}
