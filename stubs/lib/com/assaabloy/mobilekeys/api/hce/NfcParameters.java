// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: NFC settings.
package com.assaabloy.mobilekeys.api.hce;

public interface NfcParameters {
    AttemptNfcPredicate attemptNfcPredicate();

    boolean attemptNfcWithScreenOff();

    int numberOfNfcTransactionsNeeded();

    int timeout();

    int transactionBackOff();
}
