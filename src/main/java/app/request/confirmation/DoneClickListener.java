/*
 * Click handler for the request confirmation screen that sets result code 600 and closes the
 * activity.
 */
package app.request.confirmation;

import android.view.View;

import com.elsavo.experience.ui.request.success.RequestConfirmationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DoneClickListener implements View.OnClickListener {
    public final RequestConfirmationActivity activity;

    public DoneClickListener(RequestConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RequestConfirmationActivity activity = this.activity;
        int noValue = RequestConfirmationActivity.NO_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // setResult comes before finish so the code reaches the launching activity. Only this code
        // distinguishes this button from the back and home handlers.
        activity.setResult(600);
        activity.finish();
    }
}
