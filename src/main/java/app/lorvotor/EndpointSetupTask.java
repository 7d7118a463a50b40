/*
 * Bundles the arguments of one endpoint setup request into a single SetupRequest whose fields are
 * all final. These are the implementation object, both callbacks, the endpoint name and the
 * application properties.
 */
package app.lorvotor;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.hid.origo.OrigoLorvoTorImpl;
import com.hid.origo.api.OrigoApplicationProperty;
import com.hid.origo.api.OrigoLorvoTorCallback;

import app.lorvotor.endpoint.setup.pending.SetupRequest;

/**
 * An internal helper class to keep used endpoint parameters.
 */
public final class EndpointSetupTask implements SetupRequest {
    public final OrigoLorvoTorImpl impl;
    public final MobileKeysCallback callback;
    public final String endpointName;
    /**
     * The array reference is stored as given, so later changes the caller makes to its elements
     * show through.
     */
    public final OrigoApplicationProperty[] properties;
    public final OrigoLorvoTorCallback origoCallback;

    /**
     * No argument is checked, so any field may be null.
     */
    public EndpointSetupTask(final OrigoLorvoTorImpl impl, MobileKeysCallback callback, String endpointName, OrigoApplicationProperty[] properties, OrigoLorvoTorCallback origoCallback) {
        this.impl = impl;
        this.callback = callback;
        this.endpointName = endpointName;
        this.properties = properties;
        this.origoCallback = origoCallback;
    }
}
