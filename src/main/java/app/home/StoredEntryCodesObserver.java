/*
 * Observer that pairs a fixed assessment status list, captured when it was created, with each
 * stored list that arrives, and hands both to updateAssessmentStatus. Null or empty lists are
 * skipped, so the status stays as it was until a non-empty list is stored.
 */
package app.home;

import androidx.lifecycle.Observer;

import java.util.List;

public final class StoredEntryCodesObserver implements Observer {
    public final HomeFragment homeFragment;
    public final List assessmentStatus;

    public StoredEntryCodesObserver(HomeFragment homeFragment, List assessmentStatus) {
        this.homeFragment = homeFragment;
        this.assessmentStatus = assessmentStatus;
    }

    @Override
    public final void onChanged(Object o) {
        HomeFragment homeFragment = this.homeFragment;
        List assessmentStatus = this.assessmentStatus;
        List list = (List) o;
        if (list != null && !list.isEmpty()) {
            homeFragment.updateAssessmentStatus(assessmentStatus, list);
        }
    }
}
