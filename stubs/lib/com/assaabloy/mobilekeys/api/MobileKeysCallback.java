// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: the callback of a
// mobile-keys transaction.
package com.assaabloy.mobilekeys.api;

public interface MobileKeysCallback {
}
