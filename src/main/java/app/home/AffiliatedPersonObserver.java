/*
 * Handles the affiliated-persons request for the home fragment. On success it saves the returned
 * array on the view model and stores the array size plus one as the fragment's person count. On
 * error it passes the code and message to the fragment's error handler. Any other resource kind is
 * ignored.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.sdk.common.models.onescreen.response.AffiliatedPerson;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

public final class AffiliatedPersonObserver implements androidx.lifecycle.Observer {
    public final HomeFragment owner;

    public AffiliatedPersonObserver(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        HomeFragment owner = this.owner;
        int initialZero = HomeFragment.initialZero;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (resource instanceof ApiSuccessResponse) {
            AffiliatedPerson[] affiliatedPersons =
                    (AffiliatedPerson[]) ((ApiSuccessResponse) resource).body;
            owner.getViewModel().saveAffiliatedPersons(affiliatedPersons);
            // One is added to the array length, so three affiliated persons give a count of four.
            owner.personCount = affiliatedPersons.length + 1;
        } else if (resource instanceof ApiErrorResponse) {
            ApiErrorResponse apiErrorResponse = (ApiErrorResponse) resource;
            owner.handleError(apiErrorResponse.errorCode, apiErrorResponse.errorMessage);
        }
    }
}
