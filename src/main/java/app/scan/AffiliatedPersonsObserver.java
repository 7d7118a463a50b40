/*
 * Reacts to a new array of affiliated persons by looking for the entry whose person id equals the
 * fragment's personId. On a match it stores that person's full name in the shared ObjectRef and
 * shows it through the fragment. Each entry that does not match instead watches the view model's
 * preference-backed person through a PersonNameObserver built with the same fragment and
 * reference, so the name can still be found there.
 */
package app.scan;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.elsavo.sdk.common.models.onescreen.response.AffiliatedPerson;
import com.elsavo.sdk.common.models.onescreen.response.Person;

import app.base.ExperienceViewModel;

import androidx.lifecycle.Observer;
import app.extensions.Extensions;
import java.util.Objects;

public final class AffiliatedPersonsObserver implements Observer {
    public final ScanFragment fragment;
    public final ObjectRef personNameRef;

    public AffiliatedPersonsObserver(ScanFragment fragment, ObjectRef personNameRef) {
        this.fragment = fragment;
        this.personNameRef = personNameRef;
    }

    @Override
    public final void onChanged(Object obj) {
        ScanFragment fragment = this.fragment;
        ObjectRef personNameRef = this.personNameRef;
        AffiliatedPerson[] persons = (AffiliatedPerson[]) obj;
        // A null array is ignored, and an empty array does nothing.
        if (persons != null) {
            for (AffiliatedPerson person : persons) {
                Person affiliated = person.getPerson();
                // An entry without a person throws NullPointerException here, which ends the loop
                // for the remaining entries.
                Objects.requireNonNull(affiliated);
                if (Objects.equals(affiliated.getId(), fragment.personId)) {
                    Person matched = person.getPerson();
                    Objects.requireNonNull(matched);
                    String fullName = matched.getFullName();
                    Objects.requireNonNull(fullName);
                    // The same reference is written by PersonNameObserver, so whichever match
                    // arrives last decides the stored name.
                    personNameRef.element = fullName;
                    fragment.displayPersonName(fullName);
                } else {
                    // For a non-matching entry, the fragment falls back to the person stored in
                    // the preferences, checked against the same id.
                    ExperienceViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // This call happens once per non-matching entry; for example, an array with
                    // one match and two mismatches makes two observeLiveData calls, each with its
                    // own PersonNameObserver.
                    Extensions.observeLiveData(viewModel.getPersonViaPreference(), fragment, new PersonNameObserver(fragment, personNameRef));
                }
            }
        }
    }
}
