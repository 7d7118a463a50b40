/*
 * Defers a lookup of assessment statuses: when run, it asks the web-view activity's view model for
 * statuses matching the stored parameters. It then observes the returned LiveData with an
 * AssessmentAlarmCallback holding the same activity and result string.
 */
package app.assessment;

import com.elsavo.experience.ui.home.WebViewActivity;
import com.elsavo.sdk.common.models.onescreen.request.AssessmentParams;

public final class AssessmentRunnable implements Runnable {
    public final WebViewActivity activity;
    public final AssessmentParams assessmentParams;
    public final String result;

    public AssessmentRunnable(WebViewActivity webViewActivity, AssessmentParams assessmentParams, String str) {
        this.activity = webViewActivity;
        this.assessmentParams = assessmentParams;
        this.result = str;
    }

    @Override
    public final void run() {
        // Each run registers a fresh observer tied to the activity's lifecycle.
        this.activity.getViewModel().getAssessmentStatuses(this.assessmentParams)
                .observe(this.activity, (androidx.lifecycle.Observer) new AssessmentAlarmCallback(this.activity, this.result));
    }
}
