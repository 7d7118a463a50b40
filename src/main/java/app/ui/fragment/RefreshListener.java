/*
 * On a swipe-to-refresh gesture, asks the fragment's LorvoTor instance to update the endpoint,
 * passing the fragment itself.
 */
package app.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lorvotor.LorvoTorHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener
        implements SwipeRefreshLayout.OnRefreshListener
{
    public final HidKeysListFragment owner;
    
    @Override
    public final void onRefresh() {
        HidKeysListFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        LorvoTorHolder holder = owner.hidHost;
        // hidHost must be set before any refresh; a null holder throws NullPointerException here.
        Intrinsics.checkNotNull(holder);
        holder.getLorvoTor().endpointUpdate(owner);
    }
    
    public RefreshListener(HidKeysListFragment owner) {
        this.owner = owner;
    }
}
