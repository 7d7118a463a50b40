// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: run when a network
// opening goes ahead.
package com.assaabloy.mobilekeys.api.ble.internal;

import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;

public interface DoOpenNetworkAction {
    void run(Reader reader, OpeningType openingType, boolean expired);
}
