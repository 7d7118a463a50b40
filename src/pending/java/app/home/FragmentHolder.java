package app.home;

import com.google.android.material.tabs.TabLayout;

/**
 * Carries a QrCodeFragment reference; the page-indicator tabs it configures are plain dots, so each
 * tab is left without text.
 */
public final class FragmentHolder implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final QrCodeFragment fragment;

    public FragmentHolder(QrCodeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
