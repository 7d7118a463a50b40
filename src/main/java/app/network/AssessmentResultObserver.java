/*
 * Appends every non-null list emitted by the observed data to a list supplied by the caller, which
 * is filled in place; null emissions are ignored and repeated items are kept.
 */
package app.network;

import androidx.lifecycle.Observer;

import com.elsavo.experience.broadcasters.ConnectivityReceiver;

import java.util.List;

public final class AssessmentResultObserver implements Observer {

    public final List assessmentResults;

    @Override
    public final void onChanged(Object value) {
        List assessmentResults = this.assessmentResults;
        List results = (List)value;
        int result = ConnectivityReceiver.defaultState;
        if (results != null) {
            assessmentResults.addAll(results);
        }

    }

    public AssessmentResultObserver(List assessmentResults) {
        this.assessmentResults = assessmentResults;
    }
}
