// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: a server environment
// of the SDK (name, address, public key).
package com.assaabloy.mobilekeys.api.tsm;

public class Environment {
    private final String displayName;
    private final String url;
    private final String publicKey;

    protected Environment(String displayName, String url, String publicKey) {
        this.displayName = displayName;
        this.url = url;
        this.publicKey = publicKey;
    }

    public String displayName() {
        return displayName;
    }

    public String url() {
        return url;
    }

    public String publicKey() {
        return publicKey;
    }
}
