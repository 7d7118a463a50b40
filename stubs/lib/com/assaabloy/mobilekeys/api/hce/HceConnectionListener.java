// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: what the app hears of
// NFC (HCE) sessions with a reader.
package com.assaabloy.mobilekeys.api.hce;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

public interface HceConnectionListener {
    void onHceSessionOpened();

    void onHceSessionClosed(int status);

    void onHceSessionInfo(ReaderConnectionInfoType info);
}
