/*
 * Retries the action for the fragment's selectedTab. Tab 1 reloads minor addresses and tab 2
 * reloads authorized entries. Tab 3 re-applies the selected primary location when the view model
 * allows it and a location is selected. Any other value only writes a debug log.
 */
package app.home;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

public final class RetryClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public RetryClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment this$0 = this.fragment;
        int i = ProfileFragment.ITEM_TYPE_NONE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int i2 = this$0.selectedTab;
        if (i2 == 1) {
            this$0.loadMinorAddresses();
        } else if (i2 == 2) {
            this$0.loadAuthorizedEntries();
        } else if (i2 != 3) {
            Log.d("BusinessSelectFragment", "else - errorRetry: Something went wrong!!");
        } else if (this$0.getViewModel().canSetPrimaryLocation()) {
            AuthorizedEntry authorizedEntry = this$0.selectedLocation;
            if (authorizedEntry != null) {
                this$0.setPrimaryLocation(authorizedEntry);
            }
        }
    }
}
