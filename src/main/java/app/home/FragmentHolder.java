package app.home;

import com.google.android.material.tabs.TabLayout;

/**
 * Carries a ResultsFragment reference; the page-indicator tabs it configures are plain dots, so each
 * tab is left without text.
 */
public final class FragmentHolder implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final ResultsFragment fragment;

    public FragmentHolder(ResultsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
