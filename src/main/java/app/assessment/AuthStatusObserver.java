/*
 * LiveData observer for Notification values that reloads the home screen's branding through
 * observeBrandingData, but only while HomeActivity.selectedDate holds the marker "auth_status".
 */
package app.assessment;

import androidx.lifecycle.Observer;

import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.sdk.common.models.general.Notification;

import kotlin.jvm.internal.Intrinsics;

public final class AuthStatusObserver implements Observer {

    public final HomeActivity homeActivity;

    public AuthStatusObserver(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeActivity homeActivity = this.homeActivity;
        Notification notification = (Notification) obj;
        String unused = HomeActivity.currentPage;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // The marker is cleared before the reload, so later notifications do nothing until
        // something sets "auth_status" again.
        if (Intrinsics.areEqual(homeActivity.selectedDate, "auth_status")) {
            homeActivity.selectedDate = "";
            homeActivity.observeBrandingData();
        }
    }
}
