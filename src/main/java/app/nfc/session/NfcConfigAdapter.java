package app.nfc.session;

import com.assaabloy.mobilekeys.api.hce.AttemptNfcPredicate;
import com.assaabloy.mobilekeys.api.hce.NfcConfiguration;

/**
 * Wrapper allowing an {@link NfcConfiguration} to conform to {@link NfcParamSource}.
 */
public class NfcConfigAdapter implements NfcParamSource {
    /**
     * Every NfcParameters method reads this configuration on each call rather than copying its
     * values at construction.
     */
    public final NfcConfiguration config;

    /** Constructor. @param wrap configuration to wrap */
    public NfcConfigAdapter(final NfcConfiguration wrap) {
        this.config = wrap;
    }

    /** @return the wrapped configuration's predicate as an {@link NfcAttemptPolicy} */
    public NfcAttemptPolicy resolveAttemptPredicate() {
        // Throws ClassCastException unless the wrapped predicate implements NfcAttemptPolicy, as
        // AlwaysAttempt does, and null passes through as null.
        return (NfcAttemptPolicy) config.attemptNfcPredicate();
    }

    /**
     * @return the wrapped configuration's predicate
     */
    @Override
    public AttemptNfcPredicate attemptNfcPredicate() {
        return config.attemptNfcPredicate();
    }

    /** @return whether NFC is attempted while the screen is off */
    @Override
    public boolean attemptNfcWithScreenOff() {
        return config.attemptNfcWithScreenOff();
    }

    @Override
    public int numberOfNfcTransactionsNeeded() {
        return config.numberOfNfcTransactionsNeeded();
    }

    @Override
    public int timeout() {
        return config.timeout();
    }

    @Override
    public int transactionBackOff() {
        return config.transactionBackOff();
    }

    /**
     * Predicate that always allows an NFC attempt.
     */
    public static final class AlwaysAttempt implements NfcAttemptPolicy {

        /**
         * The byte argument is unused, so any value yields the same predicate.
         */
        public AlwaysAttempt(byte ignored) {
        }

        @Override
        public final boolean attemptNfc() {
            return true;
        }
    }

    public static class KeyTable {
        public static int[] decodeKeys = {483359698, -995837112, -855396916, 2107279630, 692120781, 1417287530, 624232138, -1975326991, -1311498031, 782277453, -1006453340, 803038405, 837457017, -58300338, -2081817037, 307202907, -1306638189, -934477588};
    }
}
