/*
 * Applies the authorized-entry record to the affiliation screen and then starts the next load. A
 * null value is ignored. Otherwise the business id, location id and location name are copied into
 * the view model's filterText, sortKey and searchQuery, each null turned into an empty string. The
 * header texts are then chosen by whether the entry is public.
 */
package app.affiliation.selection;

import android.view.View;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

import androidx.lifecycle.Observer;

import app.onescreen.viewmodel.PersonCategoryViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorizedEntryObserver implements Observer {

    /**
     * The fragment.
     */
    private final AffiliationSelectionFragment fragment;

    /**
     * Instantiates a new Authorized entry observer.
     *
     * @param fragment
     *         the fragment
     */
    public AuthorizedEntryObserver(
            final AffiliationSelectionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        AffiliationSelectionFragment fragment = this.fragment;
        AuthorizedEntry authorizedEntry;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if ((authorizedEntry = (AuthorizedEntry) t) == null) {
            return;
        }
        PersonCategoryViewModel viewModel = fragment.getViewModel();
        String businessId = authorizedEntry.getBusinessId();
        if (businessId == null) {
            businessId = "";
        }
        viewModel.filterText = businessId;
        viewModel = fragment.getViewModel();
        String locationId = authorizedEntry.getLocationId();
        if (locationId == null) {
            locationId = "";
        }
        viewModel.sortKey = locationId;
        viewModel = fragment.getViewModel();
        String locationName = authorizedEntry.getLocationName();
        if (locationName == null) {
            locationName = "";
        }
        // AffiliationSubmitObserver later uses searchQuery as the name in the success dialog.
        viewModel.searchQuery = locationName;

        // isPublic() may return null; comparing it with Boolean.TRUE sends null, as well as false,
        // to the private branch.
        if (Intrinsics.areEqual(authorizedEntry.isPublic(), Boolean.TRUE)) {
            Intrinsics.checkNotNull(fragment.binding);
            // Public entries hide the leading title and show the location name as returned, and
            // the name is also formatted into the closing message.
            fragment.binding.affiliationStartTitle.setVisibility(View.INVISIBLE);
            Intrinsics.checkNotNull(fragment.binding);
            fragment.binding.affiliationName.setText(authorizedEntry.getLocationName());
            Intrinsics.checkNotNull(fragment.binding);
            fragment.binding.affiliationEndTitle.setText(fragment.getString(R.string.message_affiliation_public_end,
                    locationName));
        } else {
            Intrinsics.checkNotNull(fragment.binding);
            // Private entries show the leading title and format the name into title_business_name.
            fragment.binding.affiliationStartTitle.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNull(fragment.binding);
            fragment.binding.affiliationName.setText(fragment.getString(R.string.title_business_name,
                    locationName));
            Intrinsics.checkNotNull(fragment.binding);
            fragment.binding.affiliationEndTitle.setText(fragment.getString(R.string
                    .message_affiliation_private_end));

        }
        // Runs for every non-null entry, after the view model fields are set.
        fragment.fetchBusinesses();
    }
}
