/*
 * Routes the user after sign-in based on the authorized-entries result. Every success is first
 * saved through saveAuthorizedEntries. A null or empty list then opens NavigationActivity on the
 * business-selection screen, marked as the first business, and finishes OAuthActivity; a non-empty
 * list goes to HomeActivity. Errors show a sign-in error with the server code, and loading states
 * do nothing.
 */
package app.oauth;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.env.switcher.EnvironmentUrls;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.Resource;
import app.net.base.ApiSuccessResponse;

import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.ui.oauth.OAuthActivity;
import com.elsavo.experience.utils.enums.NAVIGATION;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BusinessListObserver implements Observer {
    public final OAuthActivity activity;

    public BusinessListObserver(OAuthActivity oAuthActivity) {
        this.activity = oAuthActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        OAuthActivity oAuthActivity = this.activity;
        Resource response = (Resource) obj;
        int i = OAuthActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(oAuthActivity, "this$0");
        if (response instanceof ApiSuccessResponse) {
            // Saving happens before the emptiness check, so an empty result is stored too.
            oAuthActivity.getViewModel().saveAuthorizedEntries((List) ((ApiSuccessResponse) response).body);
            List list = (List) ((ApiSuccessResponse) response).body;
            if (list == null || list.isEmpty()) {
                Intent intent = new Intent(oAuthActivity, NavigationActivity.class);
                intent.putExtra("title_webview", NAVIGATION.BUSINESS_SELECTION.name());
                intent.putExtra("is_first_business", true);
                intent.setFlags(603979776);
                oAuthActivity.startActivity(intent);
                // Finishing removes OAuthActivity, so going back from business selection does not
                // return to it.
                oAuthActivity.finish();
            } else {
                EnvironmentUrls.Companion.startActivity(oAuthActivity, new HomeActivity(), null, 268468224, null);
            }
        } else if (response instanceof ApiErrorResponse) {
            oAuthActivity.showSignInError(((ApiErrorResponse) response).errorCode);
        } else if (response instanceof ApiLoadingResponse) {
        }
    }
}
