/*
 * Logs the outcome of a notification-service Resource under HomeActivity's logTag2: one fixed line
 * for ApiSuccessResponse and one for ApiErrorResponse. It changes no state and ignores the body
 * and the error message. Other Resource types, such as loading states, produce no log.
 */
package app.assessment;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.elsavo.experience.ui.home.HomeActivity;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class FbNotificationObserver implements Observer {

    public final HomeActivity homeActivity;

    public FbNotificationObserver(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeActivity homeActivity = this.homeActivity;
        Resource response = (Resource) obj;
        String unused = HomeActivity.currentPage;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        if (response instanceof ApiSuccessResponse) {
            Log.d(homeActivity.logTag2, "FbNotificationService - ApiSuccessResponse");
        } else if (response instanceof ApiErrorResponse) {
            Log.d(homeActivity.logTag2, "FbNotificationService - ApiErrorResponse");
        }
    }
}
