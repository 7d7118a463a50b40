package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

/**
 * Observer for the Authorized Entry List.
 * On success the entries are passed to the view model and the list adapter and
 * the list is shown. On error the authorized tab is selected and the error is
 * handled by the fragment.
 */
public final class AuthorizedEntryListObserver implements Observer {

    public final ProfileFragment owner;

    public AuthorizedEntryListObserver(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        Resource res = (Resource) o;
        if (res instanceof ApiSuccessResponse) {
            // The same body goes to the view model and then to the adapter, so both hold one list.
            owner.getViewModel().saveAuthorizedEntries((List) ((ApiSuccessResponse) res).body);
            owner.authorizedEntryListAdapter.setItems((List) ((ApiSuccessResponse) res).body);
            RecyclerView rv = owner.binding.authorizedEntryLayout.recyclerView;
            // A new layout manager and the adapter are set on every success, replacing the earlier
            // ones.
            rv.setLayoutManager(new LinearLayoutManager(owner.requireContext(), LinearLayoutManager.VERTICAL, false));
            rv.setAdapter(owner.authorizedEntryListAdapter);
        } else if (res instanceof ApiErrorResponse) {
            // The tab is set before handleError, so the error is handled with the authorized tab
            // selected.
            owner.selectedTab = owner.authorizedTab;
            owner.handleError(((ApiErrorResponse) res).errorCode, ((ApiErrorResponse) res).errorMessage);
        } else if (res instanceof ApiLoadingResponse) {
            owner.selectedTab = owner.authorizedTab;
            // Loading is treated as an error with code -1 and an empty message.
            owner.handleError(-1, "");
        }

    }
}
