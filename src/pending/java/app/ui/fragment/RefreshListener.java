package app.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.lorvotor.LorvoTorHolder;

import b.q.b.i_2;

/**
 * Swipe-to-refresh starts an endpoint update and passes the fragment itself. hidHost is expected
 * to be set by the time a swipe can happen.
 */
public final class RefreshListener
        implements SwipeRefreshLayout.OnRefreshListener
{
    public final HidKeysListFragment owner;
    
    @Override
    public final void onRefresh() {
        HidKeysListFragment owner = this.owner;
        i_2.e(owner, "this$0");
        LorvoTorHolder holder = owner.hidHost;
        i_2.c(holder);
        holder.getLorvoTor().endpointUpdate(owner);
    }
    
    public RefreshListener(HidKeysListFragment owner) {
        this.owner = owner;
    }
}
