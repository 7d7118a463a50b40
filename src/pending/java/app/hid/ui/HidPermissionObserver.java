package app.hid.ui;

import com.elsavo.experience.ui.hid.HIDPermissionActivity;

import b.q.b.i_2;

import f.q.p;

/**
 * Any emitted value only refreshes the Bluetooth toggle; the value itself is not read.
 */
public final class HidPermissionObserver implements p {
    public final HIDPermissionActivity activity;

    public HidPermissionObserver(HIDPermissionActivity hIDPermissionActivity) {
        this.activity = hIDPermissionActivity;
    }

    @Override
    public final void a(Object obj) {
        HIDPermissionActivity this$0 = this.activity;
        int companion = HIDPermissionActivity.Companion;
        i_2.e(this$0, "this$0");
        this$0.updateBluetoothToggle();
    }
}
