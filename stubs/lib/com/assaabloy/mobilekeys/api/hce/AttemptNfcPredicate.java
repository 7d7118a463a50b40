// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: decides whether to
// try NFC.
package com.assaabloy.mobilekeys.api.hce;

public interface AttemptNfcPredicate {
    boolean attemptNfc();
}
