/*
 * Dialog button handler that makes the chosen authorized entry the user's primary location. It
 * observes the request with a PrimaryLocationResponseObserver and then dismisses the dialog.
 */
package app.assessment;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.sdk.common.models.branding.request.PrimaryLocationParams;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

import app.base.ExperienceViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.extensions.Extensions;

public final class PrimaryLocationClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    /**
     * A Kotlin shared reference, so the entry is read when the button is clicked, not when the
     * listener is built.
     */
    public final Ref.ObjectRef authorizedLocation;

    public PrimaryLocationClickListener(HomeActivity homeActivity, Ref.ObjectRef authorizedLocation) {
        this.activity = homeActivity;
        this.authorizedLocation = authorizedLocation;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int i) {
        AuthorizedEntry entry = (AuthorizedEntry) this.authorizedLocation.element;
        String businessId = entry.getBusinessId();
        // Both ids must be present; a missing business or location id throws NullPointerException
        // before any request is made, and the dialog stays open.
        Intrinsics.checkNotNull(businessId);
        String locationId = entry.getLocationId();
        Intrinsics.checkNotNull(locationId);
        PrimaryLocationParams params = new PrimaryLocationParams(businessId, locationId);
        ExperienceViewModel viewModel = this.activity.binding.activityHome.viewModel;
        if (viewModel != null) {
            LiveData data = viewModel.setPrimaryLocationEntry(params);
            if (data != null) {
                Extensions.observeLiveData(data, this.activity, new PrimaryLocationResponseObserver(this.activity));
            }
        }
        // The dialog is dismissed whichever button index was pressed and whether or not a request
        // was sent.
        dialog.dismiss();
    }
}
