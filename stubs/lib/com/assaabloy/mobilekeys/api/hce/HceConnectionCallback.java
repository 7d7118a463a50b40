// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: registers the app's
// listener for NFC (HCE) sessions. There is no NFC here, so no session ever starts.
package com.assaabloy.mobilekeys.api.hce;

import android.content.Context;

public class HceConnectionCallback {
    private final Context context;

    public HceConnectionCallback(Context context) {
        this.context = context;
    }
}
