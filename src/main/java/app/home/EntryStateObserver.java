package app.home;

import androidx.lifecycle.Observer;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

/**
 * Observes a request result for the home screen.
 * On success or an {@link ApiLoadingResponse} the entry state is refreshed;
 * in the event of error the fragment handles the error.
 */
public final class EntryStateObserver implements Observer {

    public final HomeFragment owner;

    public EntryStateObserver(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        Resource res = (Resource) o;
        // Loading also refreshes, so refreshEntryState can run before the request ends and again
        // on success.
        if (res instanceof ApiSuccessResponse || res instanceof ApiLoadingResponse) {
            owner.refreshEntryState();
        } else if (res instanceof ApiErrorResponse) {
            // The error code and message are passed on unchanged.
            owner.handleError(((ApiErrorResponse) res).errorCode, ((ApiErrorResponse) res).errorMessage);
        }
    }
}
