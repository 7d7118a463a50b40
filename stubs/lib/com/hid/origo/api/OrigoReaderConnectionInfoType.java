// Stand-in for the HID Origo mobile-keys SDK, which the registry does not serve: what a reader told
// of itself, as the Origo API gives it.
package com.hid.origo.api;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

public class OrigoReaderConnectionInfoType {
    private final ReaderConnectionInfoType aamsRef;

    private OrigoReaderConnectionInfoType(ReaderConnectionInfoType aamsRef) {
        this.aamsRef = aamsRef;
    }

    public static OrigoReaderConnectionInfoType ReaderConnectionInfoType(ReaderConnectionInfoType info) {
        return info == null ? null : new OrigoReaderConnectionInfoType(info);
    }

    public ReaderConnectionInfoType getAamsRef() {
        return aamsRef;
    }

    @Override
    public String toString() {
        return String.valueOf(aamsRef);
    }
}
