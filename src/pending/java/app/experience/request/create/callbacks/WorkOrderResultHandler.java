package app.experience.request.create.callbacks;

import android.content.Intent;

public final class WorkOrderResultHandler implements f.a.f.b_2 {
    public final CreateRequestFragment fragment;


    @Override
    public final void a(Object value) {
        CreateRequestFragment fragment = this.fragment;
        f.a.f.a result = (f.a.f.a) value;
        int pendingCount = CreateRequestFragment.pendingCount;
        b.q.b.i_2.e(fragment, "this$0");
        // Only 300, 500 and 600 are handled. Each is passed back to the calling activity
        // unchanged, and that activity is then finished.
        int i = result.e0;
        if (i == 300) {
            fragment.f1().setResult(i);
        } else if (i == 500) {
            fragment.f1().setResult(i);
        } else if (i == 600) {
            Intent intent = new Intent();
            // Only 600 carries data: the fragment's work order reference under WORKORDER_REF_KEY.
            intent.putExtra("WORKORDER_REF_KEY", fragment.workOrderReference);
            fragment.f1().setResult(600, intent);
        } else {
            // Any other result code leaves the activity open
            return;
        }
        fragment.f1().finish();
    }

    public WorkOrderResultHandler(CreateRequestFragment createRequestFragment) {
        this.fragment = createRequestFragment;
    }
}
