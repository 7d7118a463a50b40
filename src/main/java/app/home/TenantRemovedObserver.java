package app.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.experience.response.NewUsersList;

import java.util.List;

import app.global.AppGlobals;
import app.global.CommonUtilities;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.extensions.Extensions;

/**
 * Observer for the removal of a tenant user.
 * On success the user is taken out of the tenant list, the row slides out and
 * the awaiting approval count is updated. Errors are shown as a message on the
 * root view.
 */
public final class TenantRemovedObserver implements Observer {

    public final PortalFragment owner;
    public final NewUsersList tenantUser;
    public final View view;

    public TenantRemovedObserver(PortalFragment owner, NewUsersList tenantUser, View view) {
        this.owner = owner;
        this.tenantUser = tenantUser;
        this.view = view;
    }

    @Override
    public void onChanged(Object o) {
        Resource res = (Resource) o;
        if (res instanceof ApiSuccessResponse) {
            List<NewUsersList> items = owner.tenantAuthAdapter.items;
            // The index is taken before removal, so the same position is used for the removal and
            // for the e0 call below.
            int index = items.indexOf(tenantUser);
            if (owner.tenantAuthAdapter.items != null) {
                owner.tenantAuthAdapter.items.remove(index);
            }
            // Called after the list has changed, with the removed position and a count of 1.
            owner.tenantAuthAdapter.notifyItemRangeRemoved(index, 1);
            // Slide view out animation on deletion success
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.slide_out_right);
            // Slides out to the right over 500 ms.
            animation.setDuration(500L);
            view.startAnimation(animation);
            List remainingItems = owner.tenantAuthAdapter.items;
            // The count is read after removal, e.g. 3 items become 2. A null list posts 0.
            owner.getViewModel().countData.setValue(remainingItems != null ? remainingItems.size() : 0);
            // Set only on a successful removal.
            AppGlobals.firstLaunch = true;
        } else if (res instanceof ApiErrorResponse) {
            String error = CommonUtilities.Companion.getErrorMessage(owner.requireContext(), ((ApiErrorResponse) res).errorCode);
            Extensions.showSnackbar(owner.binding.getRoot(), error, 0);
        } else if (res instanceof ApiLoadingResponse) {
            // A loading response shows the unknown-error message, just as an error would.
            Extensions.showSnackbar(owner.binding.getRoot(), owner.getString(R.string.error_message_unknown_error), 0);
        }
    }
}
