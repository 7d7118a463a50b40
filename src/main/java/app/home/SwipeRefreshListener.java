/*
 * Pull-to-refresh handler for the portal screen: each refresh gesture makes the fragment given at
 * construction fetch its tenants again.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PortalFragment fragment;

    public SwipeRefreshListener(PortalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        PortalFragment portalFragment = fragment;
        Intrinsics.checkNotNullParameter(portalFragment, "this$0");
        portalFragment.fetchTenants();
    }
}
