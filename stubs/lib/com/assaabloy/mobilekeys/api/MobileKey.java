// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: a key held on the
// device, with its label and the additional metadata it was issued with (by slot number).
package com.assaabloy.mobilekeys.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MobileKey {
    private final String label;
    private final Map<Integer, byte[]> additionalMetadata;

    public MobileKey(String label, Map<Integer, byte[]> additionalMetadata) {
        this.label = label;
        this.additionalMetadata = additionalMetadata == null
                ? Collections.<Integer, byte[]>emptyMap() : new HashMap<>(additionalMetadata);
    }

    public String getLabel() {
        return label;
    }

    /** The metadata in this slot, or null when the key carries none there. */
    public byte[] getAdditionalMetadata(int slot) {
        byte[] data = additionalMetadata.get(slot);
        return data == null ? null : data.clone();
    }
}
