/*
 * Applies a newly chosen primary location, held in primaryLocation from construction, when the
 * observed AuthorizedEntry value arrives. It first publishes primaryLocation to the view model's
 * authorizedEntry LiveData. If business branding is enabled and the business id differs from the
 * observed entry's, it then writes primaryLocation to the branding preference. Only when that
 * write returns true does it clear the cached icon and request branding for the new business, with
 * the final flag true.
 */
package app.assessment;

import androidx.lifecycle.Observer;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.ui.home.viewmodel.HomeViewModel;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.ui.binding.HomeActivityBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryLocationUpdateObserver implements Observer {

    public final HomeActivity homeActivity;
    /**
     * The entry being applied; the observed value is only compared against it, not stored.
     */
    public final AuthorizedEntry primaryLocation;

    public PrimaryLocationUpdateObserver(HomeActivity homeActivity, AuthorizedEntry authorizedEntry) {
        this.homeActivity = homeActivity;
        this.primaryLocation = authorizedEntry;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeActivity homeActivity = this.homeActivity;
        AuthorizedEntry primaryLocation = this.primaryLocation;
        AuthorizedEntry response = (AuthorizedEntry) obj;
        String unused = HomeActivity.currentPage;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        Intrinsics.checkNotNullParameter(primaryLocation, "$primaryLocation");
        HomeActivityBinding binding = homeActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        HomeViewModel homeViewModel = binding.content.viewModel;
        if (homeViewModel != null) {
            Intrinsics.checkNotNullParameter(primaryLocation, "primaryLocation");
            // This is set before the branding comparison, so observers of authorizedEntry get the
            // new location even when branding does not change.
            homeViewModel.authorizedEntry.setValue(primaryLocation);
        }
        HomeActivityBinding binding2 = homeActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        HomeViewModel homeViewModel2 = binding2.content.viewModel;
        boolean z = false;
        if (homeViewModel2 != null) {
            Intrinsics.checkNotNullParameter(primaryLocation, "primaryLocation");
            // A null observed entry counts as a null business id, so any primaryLocation with a
            // non-null id counts as a change. Ids "12" and "12" skip the write; "12" and "15"
            // perform it.
            if (homeViewModel2.isBusinessBrandingEnabled() && !Intrinsics.areEqual(primaryLocation.getBusinessId(), response == null ? null : response.getBusinessId())) {
                Objects.requireNonNull(homeViewModel2.repository2);
                Intrinsics.checkNotNullParameter(primaryLocation, "body");
                // The boolean result of the write gates the reload below; false leaves the current
                // branding in place.
                z = new PreferenceLiveData<>("pref_ola_app_branding_business_for_sp").writePreference(primaryLocation);
            }
        }
        if (z) {
            HomeActivityBinding binding3 = homeActivity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            HomeViewModel homeViewModel3 = binding3.content.viewModel;
            if (homeViewModel3 != null) {
                // cachedIcon is cleared first, so the reload starts without the previous icon
                // value.
                homeViewModel3.cachedIcon = "";
            }
            String businessId = primaryLocation.getBusinessId();
            if (businessId == null) {
                businessId = "";
            }
            String locationId = primaryLocation.getLocationId();
            if (locationId == null) {
                locationId = "";
            }
            String string = homeActivity.getString(R.string.oauth_acr_param);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.oauth_acr_param)");
            homeActivity.observeBrandingForBusiness(businessId, locationId, string, true);
        }
    }
}
