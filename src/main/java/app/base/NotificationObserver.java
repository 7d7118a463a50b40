/*
 * Handles a Notification for the activity in one of two ways. When the notification is flagged
 * in-app and has both a push category and a username, it strips HTML from its text fields and
 * shows a NotificationDialogFragment built from them. When instead its push category is
 * "post_auth_status", it stores the category, plain-text post id and community id in the
 * activity's selectedDate, selectedStartTime and selectedLocation fields and shows nothing. Both
 * paths, and any other notification including null, end by clearing the preference under key
 * pref_ola_app_notification_for_sp.
 */
package app.base;

import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.elsavo.experience.ui.base.AsglBaseActivity;
import com.elsavo.sdk.common.models.general.Notification;

import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.ui.notification.NotificationDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationObserver implements Observer<Notification> {
    public final AsglBaseActivity activity;

    public NotificationObserver(AsglBaseActivity asglBaseActivity) {
        this.activity = asglBaseActivity;
    }

    @Override
    public final void onChanged(Notification notification) {
        AsglBaseActivity asglBaseActivity = this.activity;
        int i = AsglBaseActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(asglBaseActivity, "this$0");
        // Comparing against Boolean.TRUE treats a null flag, or a null notification, as not
        // in-app, so those go on to the post_auth_status check.
        if (Intrinsics.areEqual(notification == null ? null : notification.getInAppNotification(), Boolean.TRUE)) {
            // An in-app notification without category or user is dropped and the stored one is kept.
            if ((notification == null ? null : notification.getPushCategory()) == null
                    || (notification == null ? null : notification.getUsername()) == null) {
                return;
            }
            // selectedDate receives the push category string as it stands; it is non-null here
            // because of the guard above.
            asglBaseActivity.selectedDate = notification.getPushCategory();
            Log.d("TAG", "FbNotificationService: Base Notification");
            FragmentManager fragmentManager = asglBaseActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            String username = notification.getUsername();
            // Non-null because the guard above returned when the username was missing.
            Intrinsics.checkNotNull(username);
            // Flag 0 is legacy mode. Markup and entities become styled text, and toString keeps
            // only the characters, so "A &amp; <b>B</b>" becomes "A & B".
            Spanned userNameSpanned = Html.fromHtml(username, 0, null, null);
            Intrinsics.checkNotNullExpressionValue(userNameSpanned, "fromHtml(this, flags, imageGetter, tagHandler)");
            String userName = userNameSpanned.toString();
            Intrinsics.checkNotNull(userName);
            String businessName = notification.getBusinessName();
            Spanned businessNameSpanned = businessName == null ? null : Html.fromHtml(businessName, 0, null, null);
            // A missing business name becomes "", so the dialog always receives non-null text for
            // it.
            String businessNameText = businessNameSpanned == null ? "" : businessNameSpanned.toString();
            Intrinsics.checkNotNull(businessNameText);
            // type falls back to "" but, unlike the neighbouring fields, is passed on without HTML
            // conversion.
            String type = notification.getType();
            if (type == null) {
                type = "";
            }
            // pushCategory is passed raw, without HTML stripping, and is non-null after the guard.
            String pushCategory = notification.getPushCategory();
            String businessSpaceName = notification.getBusinessSpaceName();
            Spanned businessSpaceSpanned = businessSpaceName == null ? null : Html.fromHtml(businessSpaceName, 0, null, null);
            String businessSpaceText = businessSpaceSpanned == null ? "" : businessSpaceSpanned.toString();
            Intrinsics.checkNotNull(businessSpaceText);
            String communityName = notification.getCommunityName();
            Spanned communityNameSpanned = communityName == null ? null : Html.fromHtml(communityName, 0, null, null);
            String communityNameText = communityNameSpanned == null ? "" : communityNameSpanned.toString();
            Intrinsics.checkNotNull(communityNameText);
            String communityAddress = notification.getCommunityAddress();
            Spanned communityAddressSpanned = communityAddress == null ? null : Html.fromHtml(communityAddress, 0, null, null);
            String communityAddressText = communityAddressSpanned == null ? "" : communityAddressSpanned.toString();
            Intrinsics.checkNotNull(communityAddressText);
            // Each remaining field follows the same pattern: plain text from fromHtml, or "" when
            // the source value is null.
            String postId = notification.getPostId();
            Spanned postIdSpanned = postId == null ? null : Html.fromHtml(postId, 0, null, null);
            String postIdText = postIdSpanned == null ? "" : postIdSpanned.toString();
            Intrinsics.checkNotNull(postIdText);
            String communityId = notification.getCommunityId();
            Spanned communityIdSpanned = communityId == null ? null : Html.fromHtml(communityId, 0, null, null);
            String communityIdText = communityIdSpanned == null ? "" : communityIdSpanned.toString();
            Intrinsics.checkNotNull(communityIdText);
            // All nine values are already non-null through the defaults above, so these checks
            // cannot fail.
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(userName, "userName");
            Intrinsics.checkNotNullParameter(businessNameText, "businessName");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(businessSpaceText, "businessSpaceName");
            Intrinsics.checkNotNullParameter(communityNameText, "communityName");
            Intrinsics.checkNotNullParameter(communityAddressText, "communityAddress");
            Intrinsics.checkNotNullParameter(postIdText, "postId");
            Intrinsics.checkNotNullParameter(communityIdText, "communityId");
            // show commits a fragment transaction under a fixed tag. Like any commit, it throws if
            // called after the activity has saved its state.
            new NotificationDialogFragment(userName, businessNameText, type, pushCategory, businessSpaceText, communityNameText, communityAddressText, postIdText, communityIdText).show(fragmentManager, "com.elsavo.experience.ui.home.dialog.notification");
            // Clears the same preference key as the end of the method, then returns so that tail
            // code does not run twice.
            PreferenceLiveData preferenceLiveData = new PreferenceLiveData<>("pref_ola_app_notification_for_sp");
            preferenceLiveData.clearPreference();
            return;
        }
        // When this branch is taken the category is non-null, so the notification is non-null too,
        // and the null checks inside never take their null path.
        if (Intrinsics.areEqual(notification == null ? null : notification.getPushCategory(), "post_auth_status")) {
            asglBaseActivity.selectedDate = notification == null ? null : notification.getPushCategory();
            String postId;
            Spanned postIdSpanned;
            if (notification != null && (postId = notification.getPostId()) != null) {
                postIdSpanned = Html.fromHtml(postId, 0, null, null);
                Intrinsics.checkNotNullExpressionValue(postIdSpanned, "fromHtml(this, flags, imageGetter, tagHandler)");
            } else {
                postIdSpanned = null;
            }
            String postIdText = postIdSpanned == null ? "" : postIdSpanned.toString();
            Intrinsics.checkNotNull(postIdText);
            // selectedStartTime receives the post id as plain text, or "" if the notification has
            // none.
            asglBaseActivity.selectedStartTime = postIdText;
            Spanned communityIdSpanned = null;
            if (notification != null) {
                String communityId = notification.getCommunityId();
                if (communityId != null) {
                    communityIdSpanned = Html.fromHtml(communityId, 0, null, null);
                    Intrinsics.checkNotNullExpressionValue(communityIdSpanned, "fromHtml(this, flags, imageGetter, tagHandler)");
                }
            }
            String communityIdText = communityIdSpanned == null ? "" : communityIdSpanned.toString();
            Intrinsics.checkNotNull(communityIdText);
            // selectedLocation receives the community id as plain text, or "" if absent.
            asglBaseActivity.selectedLocation = communityIdText;
        }
        // Reached after the post_auth_status branch and for every notification that matched
        // neither branch, including null.
        PreferenceLiveData preferenceLiveData2 = new PreferenceLiveData<>("pref_ola_app_notification_for_sp");
        preferenceLiveData2.clearPreference();
    }
}
