package app.mobile.keys.analytics.event;

import com.assaabloy.mobilekeys.api.ble.Reader;
import com.hid.origo.api.OrigoEndpointInfo;
import com.hid.origo.statistics.StatisticsEvent;
import com.hid.origo.statistics.ble.UnlockEventType;

import analytics.AnalyticsEvent;
import app.mobile.keys.ble.broadcast.NfcSession;

import java.util.List;

/**
 * The statistics event of a successful unlock: how it was opened, the reader (null for NFC), the
 * keys held, the NFC state and the endpoint.
 */
public class UnlockEvent extends AnalyticsEvent {
    public final UnlockEventType unlockEventType;
    public final Reader reader;
    public final List keys;
    public final NfcSession nfcSession;
    public final OrigoEndpointInfo endpointInfo;

    public UnlockEvent(UnlockEventType unlockEventType, Reader reader, List keys, NfcSession nfcSession,
                       OrigoEndpointInfo endpointInfo) {
        super(StatisticsEvent.EventType.UNLOCK);
        this.unlockEventType = unlockEventType;
        this.reader = reader;
        this.keys = keys;
        this.nfcSession = nfcSession;
        this.endpointInfo = endpointInfo;
    }
}
