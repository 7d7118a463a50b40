package app.hid.ui;

import com.elsavo.experience.ui.hid.HIDPermissionActivity;

import app.ui.binding.HidPermissionBinding;

import b.q.b.i_2;

import f.q.p;

/**
 * Re-syncs the NFC switch without triggering NfcSettingsToggleListener.
 */
public final class NfcPermissionResetObserver implements p {
    public final HIDPermissionActivity activity;

    public NfcPermissionResetObserver(HIDPermissionActivity hIDPermissionActivity) {
        this.activity = hIDPermissionActivity;
    }

    @Override
    public final void a(Object obj) {
        HIDPermissionActivity this$0 = this.activity;
        int companion = HIDPermissionActivity.Companion;
        i_2.e(this$0, "this$0");
        HidPermissionBinding hidPermissionBinding = this$0.dataBinding;
        if (hidPermissionBinding == null) {
            i_2.m("binding");
            throw null;
        }
        // The listener is detached before updateNfcToggle runs and attached again by
        // bindNfcSwitch.
        hidPermissionBinding.toggles.nfcToggle.setOnCheckedChangeListener(null);
        this$0.updateNfcToggle();
        this$0.bindNfcSwitch();
    }
}
