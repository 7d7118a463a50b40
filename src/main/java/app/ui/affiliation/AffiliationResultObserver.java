/*
 * Decides where to go once the authorized entry list arrives for the affiliation dialog, then
 * closes that dialog.
 */
package app.ui.affiliation;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.elsavo.experience.ui.home.HomeActivity;

import app.env.switcher.EnvironmentUrls;
import app.onescreen.viewmodel.LocationViewModel;

import java.util.Collection;
import java.util.List;

public final class AffiliationResultObserver implements Observer {
    public final AffiliationSuccessDialog fragment;


    @Override
    public final void onChanged(Object value) {
        AffiliationSuccessDialog dialog = this.fragment;
        Collection entries = (List)value;
        // A null list counts as empty, so a connect tenant with no entries is sent to the home
        // screen; every other case finishes the current activity instead.
        if (!((LocationViewModel)dialog.viewModel.getValue()).isNonConnectTenant() && (entries == null || entries.isEmpty())) {
            FragmentActivity activity = dialog.requireActivity();
            EnvironmentUrls.Companion.startActivity(activity, new HomeActivity(), null, 268468224, null);
        } else {
            dialog.requireActivity().finish();
        }
        // Dismissal runs on both paths; getDialog is null when the fragment is not shown as a
        // dialog.
        Dialog shownDialog = dialog.getDialog();
        if (shownDialog != null) {
            shownDialog.dismiss();
        }

    }

    public AffiliationResultObserver(AffiliationSuccessDialog fragment) {
        this.fragment = fragment;
    }
}
