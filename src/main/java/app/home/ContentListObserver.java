/*
 * Handles each Resource for the home content list. On success it saves the list to preferences
 * through the view model's AuthPrefsStore under the key from PreferenceKeys. It then shows the
 * list as highlights, logs it and hides the content view. On an error it hides the content view
 * and passes the code and message to handleError.
 */
package app.home;

import android.content.Context;
import android.util.Log;

import app.auth.prefs.AuthPrefs.AuthPrefsStore;
import app.global.AppGlobals;
import app.global.PreferenceKeys;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.service.portal.MinorSelectionViewModel;
import app.ui.binding.AssessmentBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class ContentListObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;

    public ContentListObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment this$0 = this.fragment;
        Resource resource = (Resource) obj;
        int i = HomeFragment.initialZero;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (resource instanceof ApiSuccessResponse) {
            List list = (List) ((ApiSuccessResponse) resource).body;
            MinorSelectionViewModel viewModel = this$0.getViewModel();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(list, "contentList");
            AuthPrefsStore store = viewModel.preferences;
            // Throws if the view model has no preferences store.
            Objects.requireNonNull(store);
            Intrinsics.checkNotNullParameter(list, "contentList");
            Context context = AppGlobals.appContext;
            // The app context and the preference key must both be set before a success arrives, or
            // checkNotNull throws.
            Intrinsics.checkNotNull(context);
            String key = PreferenceKeys.key;
            Intrinsics.checkNotNull(key);
            // The list is saved before it is shown, so an exception from saveList skips
            // showHighlights.
            store.saveList(context, key, "app_home_content_list_pref_key_for_sp", list);
            this$0.showHighlights(list);
            Log.d(this$0.logTag, Intrinsics.stringPlus("fetchContents: ", list));
            // Called on both the success and the error path.
            this$0.setContentVisible(false);
        } else if (resource instanceof ApiErrorResponse) {
            ApiErrorResponse response = (ApiErrorResponse) resource;
            int errorCode = response.errorCode;
            this$0.setContentVisible(false);
            this$0.handleError(errorCode, response.errorMessage);
        }
        // Reached for every resource type, including loading, so the swipe-refresh spinner stops
        // after each emission.
        AssessmentBinding assessmentBinding = this$0.binding;
        if (assessmentBinding != null) {
            assessmentBinding.swipeRefreshLayout.setRefreshing(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
