/*
 * Turns each observed AuthorizedEntry into a branding request on HomeActivity. It passes the
 * entry's business id, its location id, the oauth_acr_param string resource and false as the last
 * flag to observeBrandingForBusiness.
 */
package app.assessment;

import androidx.lifecycle.Observer;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorizedEntryObserver implements Observer {

    public final HomeActivity homeActivity;

    public AuthorizedEntryObserver(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeActivity homeActivity = this.homeActivity;
        // The cast expects a non-null AuthorizedEntry, because getBusinessId is called on it right
        // away.
        AuthorizedEntry authority = (AuthorizedEntry) obj;
        String unused = HomeActivity.currentPage;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        String businessId = authority.getBusinessId();
        // Missing ids become empty strings, so observeBrandingForBusiness always receives non-null
        // text here.
        if (businessId == null) {
            businessId = "";
        }
        String locationId = authority.getLocationId();
        if (locationId == null) {
            locationId = "";
        }
        String string = homeActivity.getString(R.string.oauth_acr_param);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.oauth_acr_param)");
        homeActivity.observeBrandingForBusiness(businessId, locationId, string, false);
    }
}
