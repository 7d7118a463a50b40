/*
 * Turns a tap on the affiliation dialog's action button into a subscription to the view model's
 * authorized entry cache, with results handled by AffiliationResultObserver.
 */
package app.ui.affiliation;

import android.view.View;

import app.onescreen.viewmodel.LocationViewModel;

public final class SelectionClickListener implements View.OnClickListener {
    public final AffiliationSuccessDialog owner;

    public SelectionClickListener(AffiliationSuccessDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Each tap registers a new observer bound to the view's lifecycle, so it is removed when
        // the view is destroyed.
        AffiliationSuccessDialog dialog = this.owner;
        ((LocationViewModel)dialog.viewModel.getValue()).repository.getAuthorizedEntryCache().observe(dialog.getViewLifecycleOwner(), new AffiliationResultObserver(dialog));
    }
}
