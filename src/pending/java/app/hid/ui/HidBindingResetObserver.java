package app.hid.ui;

import com.elsavo.experience.ui.hid.HIDPermissionActivity;

import app.ui.binding.HidPermissionBinding;

import b.q.b.i_2;

import f.q.p;

/**
 * Re-syncs the location switch without triggering LocationToggleListener.
 */
public final class HidBindingResetObserver implements p {
    public final HIDPermissionActivity activity;

    public HidBindingResetObserver(HIDPermissionActivity hIDPermissionActivity) {
        this.activity = hIDPermissionActivity;
    }

    @Override
    public final void a(Object obj) {
        HIDPermissionActivity this$0 = this.activity;
        int companion = HIDPermissionActivity.Companion;
        i_2.e(this$0, "this$0");
        HidPermissionBinding hidPermissionBinding = this$0.dataBinding;
        // A null dataBinding ends in i_2.m and then throw null, which raises NullPointerException.
        if (hidPermissionBinding == null) {
            i_2.m("binding");
            throw null;
        }
        // The listener is detached first so any state change made by updateLocationToggle does not
        // reach it; bindLocationSwitch attaches one again.
        hidPermissionBinding.toggles.locationSwitch.setOnCheckedChangeListener(null);
        this$0.updateLocationToggle();
        this$0.bindLocationSwitch();
    }
}
