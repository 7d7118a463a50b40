/*
 * Copies each radio selection change on the affiliation screen into the fragment's view model,
 * where the submit handler reads it.
 */
package app.affiliation.selection;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

public final class AffiliationCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * The fragment.
     */
    private final AffiliationSelectionFragment fragment;

    /**
     * Instantiates a new Affiliation checked listener.
     *
     * @param fragment
     *         the fragment
     */
    public AffiliationCheckedListener(
            final AffiliationSelectionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        AffiliationSelectionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Button ids are list positions set by AffiliationTypesObserver, so this stores an index
        // into personCategories; -1 means the group has been cleared.
        fragment.getViewModel().selectedIndex = checkedId;
    }
}
