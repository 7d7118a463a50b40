// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: NFC settings as
// given.
package com.assaabloy.mobilekeys.api.hce;

public class NfcConfiguration implements NfcParameters {
    private final AttemptNfcPredicate attemptNfcPredicate;
    private final boolean attemptNfcWithScreenOff;
    private final int numberOfNfcTransactionsNeeded;
    private final int timeout;
    private final int transactionBackOff;

    public NfcConfiguration(AttemptNfcPredicate attemptNfcPredicate, boolean attemptNfcWithScreenOff,
                            int numberOfNfcTransactionsNeeded, int timeout, int transactionBackOff) {
        this.attemptNfcPredicate = attemptNfcPredicate;
        this.attemptNfcWithScreenOff = attemptNfcWithScreenOff;
        this.numberOfNfcTransactionsNeeded = numberOfNfcTransactionsNeeded;
        this.timeout = timeout;
        this.transactionBackOff = transactionBackOff;
    }

    @Override
    public AttemptNfcPredicate attemptNfcPredicate() {
        return attemptNfcPredicate;
    }

    @Override
    public boolean attemptNfcWithScreenOff() {
        return attemptNfcWithScreenOff;
    }

    @Override
    public int numberOfNfcTransactionsNeeded() {
        return numberOfNfcTransactionsNeeded;
    }

    @Override
    public int timeout() {
        return timeout;
    }

    @Override
    public int transactionBackOff() {
        return transactionBackOff;
    }
}
