// Stand-in for the ASSA ABLOY Seos access library of the mobile-keys SDK, which the registry does not serve:
// the selection and privacy keys of a credential session.
package com.assaabloy.seos.access;

import com.assaabloy.seos.access.auth.GenesisPrivacyKeyset;

public final class SessionParameters {
    private final Select selection;
    private final GenesisPrivacyKeyset privacyKeyset;

    private SessionParameters(Select selection, GenesisPrivacyKeyset privacyKeyset) {
        this.selection = selection;
        this.privacyKeyset = privacyKeyset;
    }

    public static final class Builder {
        private Select selection;
        private GenesisPrivacyKeyset privacyKeyset;

        public Builder setSelection(Select selection) {
            this.selection = selection;
            return this;
        }

        public Builder setPrivacyKeyset(GenesisPrivacyKeyset privacyKeyset) {
            this.privacyKeyset = privacyKeyset;
            return this;
        }

        public SessionParameters build() {
            if (selection == null) {
                throw new IllegalStateException("A session needs a selection");
            }
            return new SessionParameters(selection, privacyKeyset);
        }
    }
}
