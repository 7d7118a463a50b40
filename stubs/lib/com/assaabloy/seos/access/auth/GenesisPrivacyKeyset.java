// Stand-in for the ASSA ABLOY Seos access library of the mobile-keys SDK, which the registry does not serve:
// the default privacy keys of a credential session.
package com.assaabloy.seos.access.auth;

public class GenesisPrivacyKeyset {
    public GenesisPrivacyKeyset() {
    }
}
