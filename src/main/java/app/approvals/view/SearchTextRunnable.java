/*
 * Runs a person search on the fragment with the contents of an Editable. The Editable is held by
 * reference, so the text is read when run executes rather than when the runnable is created.
 */
package app.approvals.view;

import android.text.Editable;

public final class SearchTextRunnable implements Runnable {
    public final ApprovedPersonsFragment fragment;
    public final Editable text;

    public SearchTextRunnable(ApprovedPersonsFragment approvedPersonsFragment, Editable editable) {
        this.fragment = approvedPersonsFragment;
        this.text = editable;
    } // constructor

    @Override
    public final void run() {
        ApprovedPersonsFragment fragment = this.fragment;
        Editable text = this.text;
        fragment.searchPersons(text.toString());
    }
}
