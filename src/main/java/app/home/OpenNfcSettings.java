/*
 * Zero-argument action that opens the system NFC settings screen from the home fragment and
 * returns Unit; startActivity throws ActivityNotFoundException where no screen handles that
 * action.
 */
package app.home;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenNfcSettings extends Lambda implements Function0 {
    public final HomeFragment homeFragment;

    public OpenNfcSettings(HomeFragment homeFragment) {
        super(0);
        this.homeFragment = homeFragment;
    }

    @Override
    public Object invoke() {
        this.homeFragment.startActivity(new Intent("android.settings.NFC_SETTINGS"));
        return Unit.INSTANCE;
    }
}
