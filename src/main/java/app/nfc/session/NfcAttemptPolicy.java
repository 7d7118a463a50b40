package app.nfc.session;

import com.assaabloy.mobilekeys.api.hce.AttemptNfcPredicate;

/**
 * Predicate deciding whether an NFC reader connection should be attempted.
 */
public interface NfcAttemptPolicy
    extends AttemptNfcPredicate {

}
