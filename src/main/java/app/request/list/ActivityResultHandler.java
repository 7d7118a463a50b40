/*
 * Dispatches the result of the create-request screen back to RequestListFragment by result code.
 * One code relaunches creation, one passes a work order reference to the detail screen, and one
 * passes its own code up to the host activity and finishes it. Any other code, including a plain
 * OK or cancel, is ignored.
 */
package app.request.list;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elsavo.experience.ui.request.create.CreateWoRequestActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final RequestListFragment fragment;

    public ActivityResultHandler(RequestListFragment requestListFragment) {
        this.fragment = requestListFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        RequestListFragment requestListFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(requestListFragment, "this$0");
        int i = activityResult.getResultCode();
        // Relaunches through createRequestLauncher, so the next result comes back to this same
        // handler.
        if (i == 300) {
            Intent intent = new Intent(requestListFragment.requireContext(), CreateWoRequestActivity.class);
            requestListFragment.createRequestLauncher.launch(intent, null);
        } else if (i != 500) {
            if (i == 600) {
                Intent data = activityResult.getData();
                if (data != null) {
                    Intrinsics.checkNotNull(data);
                    String stringExtra = data.getStringExtra("WORKORDER_REF_KEY");
                    // A missing reference becomes an empty string, which is still sent to the
                    // detail launcher; a result with no data intent launches nothing.
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    requestListFragment.viewRequestLauncher.launch(stringExtra, null);
                }
            }
        } else {
            // The host activity gets the same code before finishing, so its own caller sees it.
            requestListFragment.requireActivity().setResult(500);
            requestListFragment.requireActivity().finish();
        }
    }
}
