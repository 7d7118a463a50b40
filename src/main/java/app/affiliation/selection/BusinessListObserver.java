/*
 * Pushes each emitted business list into the selection adapter and into the view model's
 * filteredEntries. A null list is ignored.
 */
package app.affiliation.selection;

import app.ui.authorized.BusinessSelectionAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessListObserver implements Observer {

    /**
     * The fragment.
     */
    private final BusinessSelectionFragment fragment;

    /**
     * Instantiates a new Business list observer.
     *
     * @param fragment
     *         the fragment
     */
    public BusinessListObserver(
            final BusinessSelectionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        BusinessSelectionFragment fragment = this.fragment;
        List businessList = (List) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (businessList != null) {
            BusinessSelectionAdapter businessSelectionAdapter = fragment.businessAdapter;
            if (businessSelectionAdapter != null) {
                // The adapter's entries field is assigned directly here, not through updateEntries
                // as in BusinessSearchObserver.
                businessSelectionAdapter.entries = businessList;

                // addAll appends, so each emission adds to what filteredEntries already holds; two
                // emissions of three items leave six.
                fragment.getViewModel().filteredEntries.addAll(businessList);
            } else {
                // A null adapter means the field was never set, and this throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("businessSelectionAdapter");
                throw null;
            }
        }
    }
}
