/*
 * Handles the result of fetching an access token for the home screen. On success the token is
 * stamped with the fetch time and stored as JSON in shared preferences, then loading is turned off
 * and success is logged. On an error only loading is turned off and failure logged. Other Resource
 * subtypes return at once, leaving the loading state unchanged.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.global.AppGlobals;
import app.global.PreferenceKeys;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.FragmentHomeBinding;

import com.elsavo.sdk.common.models.v4.response.V4Token;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class TokenFetchObserver implements Observer {
    public final HomeFragment homeFragment;

    public TokenFetchObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onChanged(Object o) {
        HomeFragment homeFragment = this.homeFragment;
        Resource resource = (Resource) o;
        String logTag;
        String message;
        if (resource instanceof ApiSuccessResponse) {
            FragmentHomeBinding binding = homeFragment.binding;
            // An unset binding throws here, before the token is stored or loading changes.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The token is stored only when the layout has its home view model bound; otherwise it
            // is dropped, but loading still ends and success is still logged.
            if (binding.homeViewModel != null) {
                V4Token token = (V4Token) ((ApiSuccessResponse) resource).body;
                // The timestamp is set on the received object before serialising, so the stored
                // JSON includes it.
                token.setLast_fetched(System.currentTimeMillis());
                Context context = AppGlobals.appContext;
                Intrinsics.checkNotNull(context);
                String prefName = PreferenceKeys.key;
                Intrinsics.checkNotNull(prefName);
                // Persist the token as JSON in the app's shared preferences
                String json = new Gson().toJson(token);
                SharedPreferences.Editor editor = context.getSharedPreferences(prefName, 0).edit();
                editor.putString("app_v4_access_token_pref_key_for_sp", json);
                // commit writes synchronously on this thread, and its boolean result is not
                // checked.
                editor.commit();
            }
            homeFragment.setLoading(false);
            logTag = homeFragment.logTag;
            message = "V4 Token fetch success";
        } else {
            if (!(resource instanceof ApiErrorResponse)) {
                return;
            }
            homeFragment.setLoading(false);
            logTag = homeFragment.logTag;
            message = "V4 Token fetch failed";
        }
        Log.d(logTag, message);
    }
}
