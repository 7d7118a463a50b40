/*
 * On every change of the selected person, subscribes a PersonStatusUpdater to the view model's
 * stored affiliated persons. The updater captures the new person together with the assessment
 * statuses and entry codes given at construction. The subscription is made through
 * Extensions.observeLiveData with the home fragment's view lifecycle owner.
 */
package app.home;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;

import com.elsavo.sdk.common.models.onescreen.response.Person;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.extensions.Extensions;

public final class PersonSelectedObserver implements Observer {
    public final HomeFragment fragment;
    public final List assessmentStatus;
    public final List entryCodes;
    /**
     * The last updater and the live data it was added to, kept so that the next change can remove
     * it before adding another.
     */
    private PersonStatusUpdater currentUpdater;
    private PreferenceLiveData currentData;

    public PersonSelectedObserver(HomeFragment fragment, List list, List list2) {
        this.fragment = fragment;
        this.assessmentStatus = list;
        this.entryCodes = list2;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment assessmentFragment = fragment;
        List list = assessmentStatus;
        List list2 = entryCodes;
        Person person = (Person) obj;
        Intrinsics.checkNotNullParameter(assessmentFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$assessmentStatus");
        Intrinsics.checkNotNullParameter(list2, "$entryCodes");
        PreferenceLiveData observableData = assessmentFragment.getViewModel().getAffiliatedPersonsViaPreference();
        // getViewLifecycleOwner throws IllegalStateException if the fragment's view does not
        // currently exist.
        LifecycleOwner lifecycleOwner = assessmentFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // A new PersonStatusUpdater capturing this person is created on every change.
        if (currentUpdater != null) {
            // Removal goes through the live data the previous updater was added to, which need not
            // be the instance just fetched.
            currentData.removeObserver(currentUpdater);
        }
        currentData = observableData;
        currentUpdater = new PersonStatusUpdater(list, assessmentFragment, list2, person);
        Extensions.observeLiveData(observableData, lifecycleOwner, currentUpdater);
    }
}
