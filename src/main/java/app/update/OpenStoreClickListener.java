/*
 * Builds the store URL the same way as CheckUpdateTask, by substituting the package name into the
 * preference template, and hands it to the system as a view intent started from the held activity.
 */
package app.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.auth.prefs.AuthPrefs;
import app.global.CommonUtilities;
import app.global.PreferenceKeys;

import kotlin.jvm.internal.Intrinsics;

import com.angussystems.connect100peachtree.R;

/**
 * Only the positive button (the dialog's one button) acts: it sets checkEnabled and opens the
 * store page for this package. Negative and neutral do nothing further.
 */
public final class OpenStoreClickListener implements CommonUtilities.Companion.DialogListener {

  /**
   * Used both to read the URL template from preferences and to start the view intent, so it must
   * still be able to start activities when the button is pressed.
   */
  public final Activity activity;

  @Override
  public void onPositiveClick(DialogInterface dialog, int i) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");

    VersionComparator.checkEnabled = true;

    // String.format fills the template's placeholder with the package name. If no installed app
    // handles the resulting URI, startActivity throws ActivityNotFoundException.
    Intent marketIntent = new Intent(Intent.ACTION_VIEW,
        Uri.parse(String.format(AuthPrefs.store.readPref(activity, PreferenceKeys.key, "play_store_url_pref_key_for_sp", String.class), activity.getPackageName())));

    activity.startActivity(marketIntent);
  }

  public OpenStoreClickListener(final Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onNegativeClick(DialogInterface dialog, int i) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
  }

  @Override
  public void onNeutralClick(DialogInterface dialog, int i) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
  }
}
