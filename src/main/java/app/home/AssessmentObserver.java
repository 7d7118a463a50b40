/*
 * Turns each emitted Person into an AssessmentParams carrying only its id, country code and state
 * code. These values are all null when the person is null. It then observes the view model's
 * assessment status LiveData for those params with FetchStateObserver, scoped to the fragment's
 * view lifecycle.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.sdk.common.models.onescreen.request.AssessmentParams;
import com.elsavo.sdk.common.models.onescreen.response.Person;

/**
 * Requests assessment statuses for the person it receives and passes them to
 * FetchStateObserver.
 */
public final class AssessmentObserver implements androidx.lifecycle.Observer {
    public final AddMinorFragment fragment;

    public AssessmentObserver(AddMinorFragment addMinorFragment) {
        this.fragment = addMinorFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AddMinorFragment this$0 = this.fragment;
        Person it = (Person) obj;
        int i = AddMinorFragment.NO_ERROR_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String countryCode = null;
        String id = it == null ? null : it.getId();
        if (it != null) {
            countryCode = it.getCountryCode();
        }
        // Only the first, fourth and fifth arguments are filled; every other slot is null.
        AssessmentParams assessmentParams = new AssessmentParams(id, null, null, countryCode, it == null ? null : it.getStateCode(), null, null, null, null, null);
        // Each emission registers another FetchStateObserver; getViewLifecycleOwner throws when
        // the fragment has no view, and the observer is removed once that view's lifecycle is
        // destroyed.
        this$0.getViewModel().getAssessmentStatuses(assessmentParams).observe(this$0.getViewLifecycleOwner(), new FetchStateObserver(this$0));
    }
}
