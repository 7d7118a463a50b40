/*
 * Zero-argument Kotlin function that, when invoked, asks the system to turn Bluetooth on through
 * the host HomeFragment.
 */
package app.home;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BluetoothEnableRequestFunction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    @Override
    public Unit invoke() {
        Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
        // The outcome of this request comes back to the fragment's activity-result callback with
        // request code 1.
        this.fragment.startActivityForResult(enableBtIntent, 1);
        return Unit.INSTANCE;
    }

    public BluetoothEnableRequestFunction(HomeFragment fragment) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.fragment = fragment;
    }
}
