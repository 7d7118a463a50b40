// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: makes the filter for
// each reader's signal.
package com.assaabloy.mobilekeys.api.ble;

import com.assaabloy.mobilekeys.api.ble.filter.SignalFilter;

public interface SignalFilterCreator {
    SignalFilter createFilter(String identifier);
}
