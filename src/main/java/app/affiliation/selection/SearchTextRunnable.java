/*
 * Runs one business search for the text in an Editable, first hiding the empty-state view and
 * switching the result area on.
 */
package app.affiliation.selection;

import android.text.Editable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextRunnable implements Runnable {

    /**
     * The fragment.
     */
    private final BusinessSelectionFragment fragment;
    /**
     * The Text.
     */
    private final Editable text;

    /**
     * Instantiates a new Search text runnable.
     *
     * @param fragment
     *         the fragment
     * @param text
     *         the text
     */
    public SearchTextRunnable(
            final BusinessSelectionFragment fragment,
            final Editable text) {

        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        BusinessSelectionFragment fragment = this.fragment;
        // The text is read when the task runs, not when it is built, so the search uses the
        // Editable's contents at that moment.
        Editable text = this.text;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragment.binding.searchLayout.emptyState.setVisibility(View.GONE);

        // BusinessSearchObserver sets this back to false when the response arrives.
        fragment.updateResultVisibility(true);
        fragment.searchBusinesses(text.toString());
    }
}
