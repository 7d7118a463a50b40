package app.directory.listeners;

import b.q.b.i_2;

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
        i_2.e(tab, "tab");
        int companion = DirectoryFragment.Companion;
        // Passes the tab object straight to the fragment, so the fragment decides what to load for
        // it.
        fragment.onTabSelected(tab);
    }

    @Override
    public void a(TabLayout.Tab tab) {
        i_2.e(tab, "tab");
    }

    @Override
    public void b(TabLayout.Tab tab) {
        i_2.e(tab, "tab");
    }
}
