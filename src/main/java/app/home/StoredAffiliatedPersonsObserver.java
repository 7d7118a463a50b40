package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elsavo.sdk.common.models.onescreen.response.AffiliatedPerson;

import java.util.List;
import app.extensions.Extensions;

/**
 * Once the affiliated persons are loaded, observes the relationship data together with them.
 */
public final class StoredAffiliatedPersonsObserver implements Observer {

    public final MinorSelectionFragment fragment;
    /**
     * Both lists are fixed when the observer is built and reused on every emission.
     */
    public final List relationType;
    public final List assessmentStatusList;
    private MinorListObserver currentMinorListObserver;
    private LiveData currentPersonData;

    public StoredAffiliatedPersonsObserver(
            MinorSelectionFragment minorSelectionFragment,
            List list,
            List list2) {

        fragment = minorSelectionFragment;
        relationType = list;
        assessmentStatusList = list2;
    }

    @Override
    public final void onChanged(Object o) {
        // The persons array is not checked for null, and a new MinorListObserver is created
        // on every emission.
        AffiliatedPerson[] persons = (AffiliatedPerson[]) o;
        if (currentMinorListObserver != null) {
            currentPersonData.removeObserver(currentMinorListObserver);
        }
        currentMinorListObserver = new MinorListObserver(relationType, persons, fragment, assessmentStatusList);
        currentPersonData = fragment.getViewModel().getPersonViaPreference();
        Extensions.observeLiveData(currentPersonData, fragment,
                currentMinorListObserver);
    }
}
