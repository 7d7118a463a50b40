/*
 * Stores the relationship types list fetched for the home screen through the view model's
 * repository, or passes an API error to the fragment. Empty responses and other Resource subtypes
 * are ignored, leaving any stored list as it was.
 */
package app.home;

import androidx.lifecycle.Observer;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.service.portal.MinorSelectionViewModel;
import app.util.ArithUtil;

import java.util.List;
import java.util.Objects;

public final class RelationshipResultObserver implements Observer {
    public final HomeFragment homeFragment;

    public RelationshipResultObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onChanged(Object o) {
        HomeFragment homeFragment = this.homeFragment;
        Resource resource = (Resource) o;
        if (resource instanceof ApiSuccessResponse) {
            List relationshipTypes = (List) ((ApiSuccessResponse) resource).body;
            MinorSelectionViewModel viewModel = homeFragment.getViewModel();
            // A null view model throws NullPointerException before anything is saved.
            Objects.requireNonNull(viewModel);
            // The same list is passed twice, together with the list name and the preference key it
            // is stored under.
            ArithUtil.saveList(viewModel.repository, relationshipTypes, "relationshipList", "minor_relationship_list_pref_key_for_sp", relationshipTypes);
        } else if (resource instanceof ApiErrorResponse) {
            ApiErrorResponse error = (ApiErrorResponse) resource;
            homeFragment.handleApiError(error.errorCode, error.errorMessage);
        }
    }
}
