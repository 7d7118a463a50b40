package mlkit.barcode.internal.proto;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbw;

/**
 * One logged scanner event: the client facts and the barcode options in use.
 */
public final class ClearcutEvent {
    public ClientInfo clientInfo = new ClientInfo();
    public zzbw barcodeOptions;

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public ClearcutEvent copy() {
        ClearcutEvent copy = new ClearcutEvent();
        copy.clientInfo = clientInfo;
        copy.barcodeOptions = barcodeOptions;
        return copy;
    }

    public static void setBarcodeOptions(ClearcutEvent event, zzbw barcodeOptions) {
        event.barcodeOptions = barcodeOptions;
    }

    /**
     * Writes go to instance. Once built, instance belongs to the built message, so the next write
     * must copy it first (copyOnWrite) and clear isBuilt.
     */
    public static final class Builder {
        public ClearcutEvent instance = new ClearcutEvent();
        public boolean isBuilt;

        public void copyOnWrite() {
            instance = instance.copy();
        }

        public Builder setClientInfo(ClientInfo.Builder clientInfo) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.clientInfo = clientInfo.build();
            return this;
        }

        public ClearcutEvent build() {
            isBuilt = true;
            return instance;
        }
    }
}
