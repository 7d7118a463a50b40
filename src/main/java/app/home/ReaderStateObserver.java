package app.home;

import androidx.lifecycle.Observer;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.extensions.Extensions;

/**
 * Observes a request result on the add minor screen.
 * On success, unless the tenant is a non connect tenant, the person preference is
 * observed with an {@link AssessmentObserver}.
 * On error the submit button is enabled, the list is hidden and the error is handled.
 */
public final class ReaderStateObserver implements Observer {

    public final AddMinorFragment owner;

    public ReaderStateObserver(AddMinorFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Resource res = (Resource) o;
        if (res instanceof ApiSuccessResponse) {
            // Non connect tenants skip the preference observation entirely.
            if (!owner.getViewModel().isNonConnectTenant()) {
                Extensions.observeLiveData(owner.getViewModel().getPersonViaPreference(), owner.getViewLifecycleOwner(), new AssessmentObserver(owner));
            }
        }
        else if (res instanceof ApiErrorResponse) {
            ApiErrorResponse error = (ApiErrorResponse) res;
            int errorCode = error.errorCode;
            // The submit button is re-enabled and the list hidden before the error is handled.
            // Loading responses are ignored by this observer.
            owner.setSubmitEnabled(true);
            owner.setListVisibility(false);
            if (!error.errorMessage.equals(null)) owner.handleError(errorCode, error.errorMessage);
        }
    }
}
