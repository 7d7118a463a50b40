/*
 * Opens HIDActivationActivity from HIDPermissionActivity when clicked, with request code 2. Its
 * result comes back to the permission activity's result handling.
 */
package app.hid.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.elsavo.experience.ui.hid.HIDActivationActivity;
import com.elsavo.experience.ui.hid.HIDPermissionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationClickListener implements View.OnClickListener {
    public final HIDPermissionActivity activity;

    public ActivationClickListener(HIDPermissionActivity hIDPermissionActivity) {
        this.activity = hIDPermissionActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity this$0 = this.activity;
        int companion = HIDPermissionActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Code 2 keeps this result apart from the Bluetooth enable request, which
        // BluetoothToggleListener starts with code 1.
        this$0.startActivityForResult(new Intent(this$0, HIDActivationActivity.class), 2);
    }
}
