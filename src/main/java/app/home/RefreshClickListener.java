/*
 * On click, updates the portal fragment's view state with updateViewState(true) and then starts a
 * new tenant fetch. The view state is always updated before the fetch starts.
 */
package app.home;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseNetworkFragment;

public final class RefreshClickListener implements View.OnClickListener {
    public final PortalFragment owner;

    public RefreshClickListener(PortalFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        PortalFragment owner = this.owner;
        int unusedCode = PortalFragment.UNUSED_CODE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.updateViewState(true);
        owner.fetchTenants();
    }
}
