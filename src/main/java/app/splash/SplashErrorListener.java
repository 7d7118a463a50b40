/*
 * Button callbacks for the splash error dialog built by SplashNavigationObserver. Only the
 * negative callback acts, by dismissing the dialog and handing the view model's authorized entries
 * back to a fresh SplashNavigationObserver. Positive and neutral clicks are left empty.
 */
package app.splash;

import android.content.DialogInterface;

import app.global.CommonUtilities;

import com.elsavo.experience.ui.splash.SplashActivity;

import app.extensions.Extensions;
public final class SplashErrorListener implements CommonUtilities.Companion.DialogClickListener {
    public final SplashActivity activity;

    public SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick(DialogInterface dialog, int which) {
    }

    @Override
    public void onNegativeClick(DialogInterface dialog, int which) {
        // Cancelling first keeps the failed dialog from staying on screen beneath any new dialog
        // that a repeated failure opens.
        dialog.cancel();
        // Retry loading the entries and observe the result again
        Extensions.observeLiveData(activity.getViewModel().getAuthorizedEntries(), activity,
                new SplashNavigationObserver(activity));
    }

    @Override
    public void onNeutralClick(DialogInterface dialog, int which) {
    }
}
