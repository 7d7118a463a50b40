/*
 * Opens the system NFC settings whenever the NFC switch changes, whether it was checked or
 * unchecked.
 */
package app.hid.ui;

import android.content.Intent;
import android.widget.CompoundButton;

import com.elsavo.experience.ui.hid.HIDPermissionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NfcSettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final HIDPermissionActivity activity;

    public NfcSettingsToggleListener(HIDPermissionActivity hIDPermissionActivity) {
        this.activity = hIDPermissionActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        HIDPermissionActivity this$0 = this.activity;
        int companion = HIDPermissionActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent("android.settings.NFC_SETTINGS"));
        // Runs right after startActivity returns, before the user has changed anything in
        // settings, so it reflects the state at the moment of the tap.
        this$0.updateSnackbarData();
    }
}
