package app.mobile.keys.ble.broadcast;

import android.content.Context;
import android.nfc.NfcAdapter;

import io.reactivex.Observable;

/**
 * The device's NFC state at the time of an unlock, for the unlock statistics: read by init and
 * handed on through getObservable.
 */
public class NfcSession {
    public final Context context;
    public boolean nfcSupported;
    public boolean nfcEnabled;

    public NfcSession(Context context) {
        this.context = context;
    }

    public void init() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        nfcSupported = adapter != null;
        nfcEnabled = adapter != null && adapter.isEnabled();
    }

    /**
     * Emits this session once, then completes.
     */
    public Observable<NfcSession> getObservable() {
        return Observable.just(this);
    }
}
