package app.home;

import com.google.android.material.tabs.TabLayout;

/**
 * Carries a QrCodeFragment reference; the page-indicator tabs it configures are plain dots, so each
 * tab is left without text.
 */
public final class FragmentHolder implements g.h.a.e.b0.c.b_2 {
    public final QrCodeFragment fragment;

    public FragmentHolder(QrCodeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
