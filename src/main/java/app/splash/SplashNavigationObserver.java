/*
 * Turns each Resource emitted for the splash screen's authorized entries into navigation or an
 * error dialog. A success saves the returned list through the activity's view model. It then opens
 * business selection when the list is null or empty, or the home screen otherwise, and finishes
 * the splash activity in both cases. An error shows a dialog that cannot be cancelled, carrying
 * the error message, with its button callbacks routed to a SplashErrorListener that can observe
 * again with a new instance of this class. Loading states change nothing on screen.
 */
package app.splash;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.base.ExperienceViewModel;
import app.global.DialogButtonListener;
import app.global.DialogShowListener;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.NavigationActivity;
import com.elsavo.experience.ui.splash.SplashActivity;
import com.elsavo.experience.utils.enums.NAVIGATION;

import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.List;

public final class SplashNavigationObserver implements Observer {
    public final SplashActivity activity;

    @Override
    public final void onChanged(Object o) {
        // A null emission passes this cast and matches no branch, so it is ignored; any value that
        // is not a Resource throws ClassCastException.
        Resource status = (Resource) o;
        if (status instanceof ApiSuccessResponse) {
            ExperienceViewModel viewModel = activity.getViewModel();
            ApiSuccessResponse success = (ApiSuccessResponse) status;
            // The list is saved before the emptiness check, so an empty or null body is stored as
            // well.
            viewModel.saveAuthorizedEntries((List) success.body);
            Collection body = (Collection) success.body;
            if (body == null || body.isEmpty()) {
                // No business yet: send the user to business selection
                Intent intent = new Intent(activity, NavigationActivity.class);
                intent.putExtra("title_webview", NAVIGATION.BUSINESS_SELECTION.name());
                intent.putExtra("is_first_business", true);
                // CLEAR_TOP with SINGLE_TOP reuses a NavigationActivity already on the back stack
                // and clears activities above it, instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            } else {
                activity.navigateToHome();
            }
            // Finishing after either branch takes the splash screen off the back stack, so Back
            // does not return to it.
            activity.finish();
        } else if (status instanceof ApiErrorResponse) {
            String message = ((ApiErrorResponse) status).errorMessage;
            SplashErrorListener listener = new SplashErrorListener(activity);
            String title = activity.getString(R.string.dialog_error);
            String positiveText = activity.getString(R.string.dialog_retry);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(message);
            DialogButtonListener positiveListener = new DialogButtonListener(listener);
            builder.setPositiveButton(positiveText, positiveListener);
            Dialog dialog = builder.create();
            // Together with setCancelable(false), this stops outside touches and Back from
            // dismissing the dialog, so only its button closes it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnShowListener(new DialogShowListener(listener));
            dialog.show();
        } else if (status instanceof ApiLoadingResponse) {
            // Nothing to show while loading
        }
    }

    public SplashNavigationObserver(SplashActivity activity) {
        this.activity = activity;
    }
}
