package app.home;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.auth.data.ObservableData;

import com.elsavo.sdk.common.models.onescreen.response.Person;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to each selected person by wiring up an assessment observer for that person.
 */
public final class PersonSelectedObserver implements Observer {
    public final AssessmentFragment fragment;
    public final List assessmentStatus;
    public final List entryCodes;

    public PersonSelectedObserver(AssessmentFragment fragment, List list, List list2) {
        this.fragment = fragment;
        this.assessmentStatus = list;
        this.entryCodes = list2;
    }

    @Override
    public final void onChanged(Object obj) {
        AssessmentFragment assessmentFragment = fragment;
        List list = assessmentStatus;
        List list2 = entryCodes;
        Person person = (Person) obj;
        Intrinsics.checkNotNullParameter(assessmentFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$assessmentStatus");
        Intrinsics.checkNotNullParameter(list2, "$entryCodes");
        ObservableData observableData = assessmentFragment.getViewModel().getObservableData();
        // Uses the view lifecycle owner, so the registration is tied to the fragment's view.
        LifecycleOwner lifecycleOwner = assessmentFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // A new PersonAssessmentObserver capturing this person is created on every change.
        f.t.r.f(observableData, lifecycleOwner, new PersonAssessmentObserver(list, assessmentFragment, list2, person));
    }
}
