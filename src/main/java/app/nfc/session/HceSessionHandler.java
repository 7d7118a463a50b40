/*
 * Bridges the mobile-keys HCE connection callbacks to a registered HceSessionEvents listener,
 * using the ConnectionSession singleton as shared state for an active flag and open and close
 * timestamps. An open sets the flag and reports an UNLOCK statistic. A close or incoming reader
 * info clears the flag, records the close time and forwards the event. A close also creates an
 * NfcSession and reports an unlock event for each item its observable emits, logging an error
 * instead if endpoint info cannot be read. sessionEvents must be assigned before any callback
 * arrives.
 */
package app.nfc.session;

import android.content.Context;
import android.util.Log;
import android.view.ViewConfiguration;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;
import com.assaabloy.mobilekeys.api.hce.HceConnectionCallback;
import com.assaabloy.mobilekeys.api.hce.HceConnectionListener;
import com.hid.origo.api.OrigoLorvoTorException;
import com.hid.origo.api.OrigoReaderConnectionInfoType;
import com.hid.origo.statistics.StatisticsEvent;
import com.hid.origo.statistics.ble.UnlockEventType;

import app.crypto.CipherUtil;
import analytics.StatisticsReporter;
import analytics.StatisticsTag;
import app.mobile.keys.analytics.event.UnlockEvent;
import app.broadcast.ConnectionSession;
import app.mobile.keys.ble.broadcast.NfcSession;
import app.keys.list.MobileKeyLister;

import java.util.List;

/**
 * Listens for HCE session events, forwards them to the registered
 * {@link HceSessionEvents} and reports statistics.
 */
public class HceSessionHandler
    implements HceConnectionListener {

    public Context context;
    public ConnectionSession manager;
    /**
     * None of the three callbacks checks this for null, so it must be set before a session starts.
     */
    public HceSessionEvents sessionEvents;
    public HceConnectionCallback connectionCallback;
    /**
     * The callbacks cast this to StatisticsReporter, so the manager's statistics object must
     * implement that type.
     */
    public StatisticsTag statsSink;
    public static final String logTag = "b";

    public HceSessionHandler(Context ctx) {
        this.context = ctx;
        this.manager = ConnectionSession.getInstance();
        this.connectionCallback = new HceConnectionCallback(ctx);
        this.statsSink = this.manager.getStatistics();
    }

    @Override
    public void onHceSessionClosed(int reasonCode) {
        // Close handling runs only while a session is marked active, so a repeated close after the
        // flag is cleared does nothing.
        if(this.manager.isSessionActive()) {
            // reset the active flag and record time
            this.manager.setSessionActive(false);
            this.manager.setSessionClosedTime(System.currentTimeMillis());
            // Key ids are loaded once here and captured by the observer, so every emitted event
            // reports the same list.
            List lstKeyIds = MobileKeyLister.loadKeyIds();
            NfcSession session = new NfcSession(this.context);
            session.init();
            this.sessionEvents.onHceSessionClosed(reasonCode);
            session.getObservable().subscribe(new io.reactivex.Observer() {
                @Override
                public final void onNext(Object item) {
                    NfcSession result = (NfcSession) item;
                    // getEndpointInfo can throw OrigoLorvoTorException, in which case no unlock
                    // event is reported and an error is logged instead.
                    try {
                        ((StatisticsReporter) statsSink).reportEvent(new UnlockEvent(UnlockEventType.fromOpeningType(null),
                                null, lstKeyIds, result, manager.getLorvoTor().getEndpointInfo()));
                    } catch(OrigoLorvoTorException e) {
                        // decode the encrypted message prefix
                        int[] data = {901249413, 1289882766, 731090831, 1557870231, -433699162, -362434811,
                                1394783384, 1869719970, 1736600719, -759818612, -1870048706, 1627136193,
                                -613399516, -161095034, -754429475, 332003414, -1944345618, -2009781586};
                        // new String(chars, 0, length) below requires this to be at most 36, the
                        // size of chars.
                        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 35;
                        char[] block = new char[4];
                        char[] chars = new char[36];
                        // decrypt gets a copy, so the static decodeKeys table is the same on every
                        // failure.
                        int[] key = decodeKeys.clone();
                        // Nine passes each split two ints into four chars: high 16 bits, then low
                        // 16 bits of each.
                        for (int i = 0; i < 18; i += 2) {
                            block[0] = (char) (data[i] >> 16);
                            block[1] = (char) data[i];
                            block[2] = (char) (data[i + 1] >> 16);
                            block[3] = (char) data[i + 1];
                            CipherUtil.decrypt(block, key, false);
                            // For example, i = 16 gives offset 32 and fills chars 32 to 35, the
                            // last four slots.
                            int offset = i << 1;
                            chars[offset] = block[0];
                            chars[offset + 1] = block[1];
                            chars[offset + 2] = block[2];
                            chars[offset + 3] = block[3];
                        }
                        Log.e(logTag, new String(chars, 0, length).intern() + e.getMessage());
                    }
                }

                @Override
                public final void onError(Throwable throwable) {
                }

                @Override
                public final void onComplete() {
                }

                @Override
                public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                }
            });
        }
    }

    @Override
    public void onHceSessionInfo(ReaderConnectionInfoType incomingData) {
        // Reader info also ends the active session, so a later close for the same session is
        // skipped by its guard.
        if(this.manager.isSessionActive()) {
            // reset the active flag and record time
            this.manager.setSessionActive(false);
            this.manager.setSessionClosedTime(System.currentTimeMillis());
            this.sessionEvents.onReaderConnectionInfo(OrigoReaderConnectionInfoType.ReaderConnectionInfoType(incomingData));
        }
    }

    /**
     * Opens are ignored unless more than 2000 ms have passed since getLastSessionTime. For
     * example, with a last time of 10000, an open at 11500 is dropped and one at 12001 proceeds.
     */
    @Override
    public void onHceSessionOpened() {
        // within 2 seconds of the last recorded session time, do nothing.
        if((System.currentTimeMillis() - this.manager.getLastSessionTime()) > 2000) {
            // set the active flag and record time
            this.manager.setSessionActive(true);
            this.manager.setSessionOpenedTime(System.currentTimeMillis());
            this.sessionEvents.onHceSessionOpened();
            ((StatisticsReporter) this.statsSink).reportEventType(StatisticsEvent.EventType.UNLOCK);
        }
    }

    /**
     * Key table for the failure-log decode loop, cloned there before each use.
     */
    private static int[] decodeKeys = {-174565937, -38617313, -1219856406, 1428368078, -1184038918, -821607101, -869044660, -826511971, -314322476, 2140656336, -718607088, 1326607618, -1295809515, -2132157930, 1537386088, -93436936, -1794676993, 1134319964};
}
