/*
 * Reloads the profile's authorized entries each time a notification value arrives. The
 * notification's content is never read, so every emission causes one debug log line and one
 * reload, whatever it holds.
 */
package app.home;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.sdk.common.models.general.Notification;

public final class ProfileNotificationObserver implements androidx.lifecycle.Observer {
    public final ProfileFragment owner;

    public ProfileNotificationObserver(ProfileFragment profileFragment) {
        this.owner = profileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileFragment profileFragment = this.owner;
        Notification notification = (Notification) obj;
        int by_password_fullname_dob = ProfileFragment.ITEM_TYPE_NONE;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        Log.d("TAG", "FbNotificationService: Profile Notification");
        profileFragment.loadAuthorizedEntries();
    }
}
