// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: smooths the signal
// strength of one reader.
package com.assaabloy.mobilekeys.api.ble.filter;

public interface SignalFilter {
}
