/*
 * Calls updateBluetoothToggle each time the observed value changes and ignores the value, so any
 * emission re-reads the Bluetooth state.
 */
package app.hid.ui;

import com.elsavo.experience.ui.hid.HIDPermissionActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class HidPermissionObserver implements Observer {
    public final HIDPermissionActivity activity;

    public HidPermissionObserver(HIDPermissionActivity hIDPermissionActivity) {
        this.activity = hIDPermissionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HIDPermissionActivity this$0 = this.activity;
        int companion = HIDPermissionActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateBluetoothToggle();
    }
}
