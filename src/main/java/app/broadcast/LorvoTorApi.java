/*
 * Declares the mobile-key operations that ConnectionSession holds: starting the application with
 * the SDK, setting up and updating the endpoint, checking that setup, and reading the endpoint's
 * keys and info. STARTED is not a compile-time constant, so the first read of it initializes the
 * interface and runs begin().
 */
package app.broadcast;

import com.assaabloy.seos.access.Select;
import com.assaabloy.seos.access.SessionParameters;
import com.assaabloy.seos.access.auth.GenesisPrivacyKeyset;
import com.hid.origo.api.OrigoApplicationProperty;
import com.hid.origo.api.OrigoEndpointInfo;
import com.hid.origo.api.OrigoMobileKey;
import com.hid.origo.api.OrigoLorvoTorCallback;
import com.hid.origo.api.OrigoLorvoTorException;
import com.hid.origo.api.OrigoLorvoTorProgressCallback;

import java.util.List;

public interface LorvoTorApi {

    // Builds the session parameters once when the interface is initialized.
    boolean STARTED = begin();

    /**
     * Always returns true. If the builder throws, initialization of the interface fails instead.
     */
    static boolean begin() {
        final SessionParameters sessionParameters = new SessionParameters.Builder()
                .setSelection(Select.selectGdf())
                .setPrivacyKeyset(new GenesisPrivacyKeyset())
                .build();

        return true;
    }

    /**
     * Startup and endpoint setup report their outcome through the callback rather than a return
     * value, and the properties list may be empty.
     */
    void applicationStartup(OrigoLorvoTorCallback listener, OrigoApplicationProperty... properties);

    void endpointSetup(OrigoLorvoTorCallback listener, String name, OrigoApplicationProperty... properties);

    void endpointUpdate(OrigoLorvoTorProgressCallback listener);

    /**
     * The query calls report failure by throwing the checked SDK exception, which each caller must
     * catch or declare.
     */
    boolean isEndpointSetupComplete() throws OrigoLorvoTorException;

    List<OrigoMobileKey> listLorvoTor() throws OrigoLorvoTorException;

    OrigoEndpointInfo getEndpointInfo() throws OrigoLorvoTorException;

}
