/*
 * Drives the Bluetooth switch on the HID permission screen. Checking it while the adapter is off
 * asks the system to enable Bluetooth, with the result returned under request code 1. Unchecking
 * it while the adapter is on turns Bluetooth off directly and locks the switch. When the switch
 * already matches the adapter state, nothing happens.
 */
package app.hid.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.CompoundButton;

import com.elsavo.experience.ui.hid.HIDPermissionActivity;

import app.ui.binding.HidPermissionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final HIDPermissionActivity activity;

    public BluetoothToggleListener(HIDPermissionActivity hIDPermissionActivity) {
        this.activity = hIDPermissionActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        HIDPermissionActivity this$0 = this.activity;
        int companion = HIDPermissionActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BluetoothAdapter bluetoothAdapter = this$0.mBluetoothAdapter;
        // Without a Bluetooth adapter (the device has no Bluetooth) the switch does nothing.
        if (bluetoothAdapter != null) {
            boolean isEnabled = bluetoothAdapter.isEnabled();
            if (z) {
                // The enable request only shows a system prompt, and the user may decline. The
                // switch is not changed here, so it stays checked until other code updates it.
                if (!isEnabled) {
                    this$0.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 1);
                }
            } else if (isEnabled) {
                // The field is read again here. If it has become null since the outer check, the
                // Kotlin helper below throws.
                BluetoothAdapter bluetoothAdapter2 = this$0.mBluetoothAdapter;
                if (bluetoothAdapter2 != null) {
                    // BluetoothAdapter.disable returns before the radio is actually off, which is
                    // why the switch must wait for a later update.
                    bluetoothAdapter2.disable();
                    HidPermissionBinding hidPermissionBinding = this$0.binding;
                    if (hidPermissionBinding != null) {
                        // The toggle is disabled while Bluetooth turns off; updateBluetoothToggle
                        // enables it again once Bluetooth is off.
                        hidPermissionBinding.permissionLayout.bluetoothSwitch.setEnabled(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBluetoothAdapter");
                    throw null;
                }
            }
        }
    }
}
