/*
 * Passes a result from a launched activity back to the hosting activity and closes the host for
 * codes 300, 500 and 600. Codes 300 and 500 are passed on unchanged. Code 600 also carries the
 * fragment's entityRefNum under WORKORDER_REF_KEY. Any other code, OK and cancelled included,
 * returns without touching the host.
 */
package app.experience.request.create.callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class WorkOrderResultHandler implements ActivityResultCallback {
    public final CreateRequestFragment fragment;


    @Override
    public final void onActivityResult(Object value) {
        CreateRequestFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) value;
        int pendingCount = CreateRequestFragment.pendingCount;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int i = result.getResultCode();
        if (i == 300) {
            fragment.requireActivity().setResult(i);
        } else if (i == 500) {
            fragment.requireActivity().setResult(i);
        } else if (i == 600) {
            // Only code 600 attaches data, so a reader of WORKORDER_REF_KEY gets it only with that
            // code.
            Intent intent = new Intent();
            intent.putExtra("WORKORDER_REF_KEY", fragment.entityRefNum);
            fragment.requireActivity().setResult(600, intent);
        } else {
            // Any other result code leaves the activity open
            return;
        }
        // finish comes after setResult, so the host's caller receives the code just set.
        fragment.requireActivity().finish();
    }

    public WorkOrderResultHandler(CreateRequestFragment createRequestFragment) {
        this.fragment = createRequestFragment;
    }
}
