package app.approvals.view;

import android.app.Activity;
import android.text.Editable;

import java.util.TimerTask;

/**
 * Timer task for a debounced search. It runs on the timer's thread.
 */
public final class SearchTask extends TimerTask {
    public final ApprovedPersonsFragment fragment;
    public final Editable editable;

    public SearchTask(ApprovedPersonsFragment approvedPersonsFragment, Editable editable2) {
        super();
        this.fragment = approvedPersonsFragment;
        this.editable = editable2;
    }

    @Override
    public void run() {
        // The search is skipped if the fragment is no longer attached. The search itself runs on
        // the UI thread.
        Activity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new SearchTextRunnable(this.fragment, this.editable));
    }
}
