// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: settings of the
// events the SDK sends.
package com.assaabloy.mobilekeys.api;

public interface EventParameters {
    Short customEventValue();
}
