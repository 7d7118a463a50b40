/*
 * Rebuilds the NFC switch whenever the observed value changes, ignoring the value. It detaches the
 * switch's listener, updates the toggle, then binds the listener again.
 */
package app.hid.ui;

import com.elsavo.experience.ui.hid.HIDPermissionActivity;

import app.ui.binding.HidPermissionBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class NfcPermissionResetObserver implements Observer {
    public final HIDPermissionActivity activity;

    public NfcPermissionResetObserver(HIDPermissionActivity hIDPermissionActivity) {
        this.activity = hIDPermissionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HIDPermissionActivity this$0 = this.activity;
        int companion = HIDPermissionActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        HidPermissionBinding hidPermissionBinding = this$0.binding;
        if (hidPermissionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener is detached first, so any change to the checked state made by
        // updateNfcToggle starts no NFC settings screen. bindNfcSwitch then restores user
        // handling.
        hidPermissionBinding.permissionLayout.nfcSwitch.setOnCheckedChangeListener(null);
        this$0.updateNfcToggle();
        this$0.bindNfcSwitch();
    }
}
