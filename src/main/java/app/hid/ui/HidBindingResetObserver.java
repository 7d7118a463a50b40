/*
 * Refreshes the location switch whenever the observed value changes, ignoring the value itself. It
 * detaches the switch's listener, updates the toggle, then binds the listener again.
 */
package app.hid.ui;

import com.elsavo.experience.ui.hid.HIDPermissionActivity;

import app.ui.binding.HidPermissionBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class HidBindingResetObserver implements Observer {
    public final HIDPermissionActivity activity;

    public HidBindingResetObserver(HIDPermissionActivity hIDPermissionActivity) {
        this.activity = hIDPermissionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HIDPermissionActivity this$0 = this.activity;
        int companion = HIDPermissionActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        HidPermissionBinding hidPermissionBinding = this$0.binding;
        // A null binding ends in Intrinsics.throwUninitializedPropertyAccessException and then throw null, which raises NullPointerException.
        if (hidPermissionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener is removed first, so any change to the checked state during
        // updateLocationToggle fires no handler. bindLocationSwitch must run afterwards, or the
        // switch stops reacting to the user.
        hidPermissionBinding.permissionLayout.locationSwitch.setOnCheckedChangeListener(null);
        this$0.updateLocationToggle();
        this$0.bindLocationSwitch();
    }
}
