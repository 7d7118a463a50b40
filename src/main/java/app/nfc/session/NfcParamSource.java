package app.nfc.session;

import com.assaabloy.mobilekeys.api.hce.NfcParameters;

/**
 * Interface for defining a set of rules/policies for doing NFC.
 */
public interface NfcParamSource
    extends NfcParameters {

}
