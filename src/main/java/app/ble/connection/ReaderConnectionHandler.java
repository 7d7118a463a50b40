/*
 * Listens for reader connection events from the mobile keys BLE API, forwards each one to
 * `controller` with the reader and result wrapped, and reports unlock statistics through the
 * shared `ConnectionSession`. The opened callback marks the session active, while the failed and
 * closed callbacks clear `busy`, call `reportUnlock` and mark the session inactive. `reportUnlock`
 * waits for an `NfcSession` emission before building an `UnlockEvent` or `UnlockFailedTimedEvent`.
 * It sets `busy` at the first report, so later emissions send nothing until a failed or closed
 * callback clears the flag. `controller` is never assigned here and must be set before the opened
 * or closed callback runs, because both always dereference it.
 */
package app.ble.connection;

import android.content.Context;
import android.util.Log;

import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener;
import com.hid.origo.api.OrigoLorvoTorException;
import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningType;
import com.hid.origo.statistics.StatisticsEvent;
import com.hid.origo.statistics.ble.UnlockEventType;
import com.hid.origo.statistics.ble.UnlockFailedTimedEvent;

import app.crypto.CipherUtil;
import analytics.StatisticsReporter;
import analytics.StatisticsTag;
import app.mobile.keys.analytics.event.UnlockEvent;
import app.broadcast.ConnectionSession;
import app.mobile.keys.ble.broadcast.NfcSession;
import app.keys.list.MobileKeyLister;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ReaderConnectionHandler implements ReaderConnectionListener {

    public static final String EMPTY = "";

    public OpeningListener controller;
    /**
     * Set through `markBusy` while reporting, and cleared by the failed and closed callbacks; it
     * limits reporting to one event per clearing.
     */
    public boolean busy = false;
    public Context context;
    public ConnectionSession session;
    public ReaderConnectionCallback callback;
    /**
     * Captured once from the session and cast to `StatisticsReporter` at every use, so the
     * session's tag must be of that type or each report throws `ClassCastException`.
     */
    public StatisticsTag statsReporter;

    public ReaderConnectionHandler(Context context) {
        this.context = context;
        this.session = ConnectionSession.getInstance();
        this.callback = new ReaderConnectionCallback(this.context);
        this.statsReporter = session.getStatsTag();
    }

    /**
     * `onReaderConnectionFailed` skips statistics for these four statuses but still forwards them
     * to the controller; a status such as TIMED_OUT is never reported.
     */
    public static boolean isRecoverable(OpeningStatus status) {
        return OpeningStatus.TIMED_OUT.equals(status)
                || OpeningStatus.BUSY.equals(status)
                || OpeningStatus.OUT_OF_RANGE.equals(status)
                || OpeningStatus.MOTION_NOT_SUPPORTED.equals(status);
    }

    /**
     * These static accessors let the anonymous observer in `reportUnlock` reach the handler's
     * state; the `true` returned by `markBusy` is ignored by its callers.
     */
    public static boolean markBusy(ReaderConnectionHandler handler) {
        handler.busy = true;
        return true;
    }

    public static StatisticsTag getStatsReporter(ReaderConnectionHandler handler) {
        return handler.statsReporter;
    }

    public static boolean isBusy(ReaderConnectionHandler handler) {
        return handler.busy;
    }

    public static ConnectionSession getSession(ReaderConnectionHandler handler) {
        return handler.session;
    }

    /**
     * Every log line in this class uses this empty tag.
     */
    public static String getTag() {
        return EMPTY;
    }

    /**
     * A null `result` selects the failure path, which uses `type` and `status`; otherwise both
     * arguments are ignored and the result's own type and status are used, which is why the closed
     * callback passes nulls for them. The key ids are loaded before subscribing, and a new
     * `NfcSession` is initialised for every call.
     */
    public final void reportUnlock(final Reader reader, final OpeningType type, final OpeningStatus status,
                                   final OpeningResult result) {
        final List keys = MobileKeyLister.loadKeyIds();
        final NfcSession nfcSession = new NfcSession(context);
        nfcSession.init();
        final ReaderConnectionHandler handler = this;
        nfcSession.getObservable().subscribe(new Observer() {

            // Runs the characters two at a time through `CipherUtil.mix` with four fixed
            // constants, then returns the chars that follow index 0.
            public static String decode(String s) {
                char[] input = s.toCharArray();
                char[] output = new char[input.length];
                char[] pair = new char[2];
                for (int i = 0; i < input.length; i += 2) {
                    pair[0] = input[i];
                    pair[1] = input[i + 1];
                    CipherUtil.mix(pair, '\u9103', '\u06e5', '\u399f', '\uce87');
                    output[i] = pair[0];
                    output[i + 1] = pair[1];
                }
                // The first decoded char holds the length of the text that follows it
                char length = output[0];
                return new String(output, 1, length);
            }

            // Completion and errors from the `NfcSession` observable are ignored, so no event is
            // reported in those cases.
            @Override
            public final void onComplete() {
            }

            @Override
            public final void onError(Throwable e) {
            }

            // The emitted value itself is unused; the emission only triggers the report.
            @Override
            public final void onNext(Object value) {
                // The failure path marks the handler busy but, unlike the result path, leaves
                // `lastUnlockTime` unchanged.
                if (result == null) {
                    try {
                        if (!ReaderConnectionHandler.isBusy(handler)) {
                            ReaderConnectionHandler.markBusy(handler);
                            StatisticsTag stats = ReaderConnectionHandler.getStatsReporter(handler);
                            // Status names are mapped by `valueOf`, so a name missing from
                            // `UnlockFailedTimedEvent.Status` throws `IllegalArgumentException`,
                            // which the catch below does not handle.
                            UnlockFailedTimedEvent event = new UnlockFailedTimedEvent(UnlockEventType.fromOpeningType(type),
                                    reader, UnlockFailedTimedEvent.Status.valueOf(status.name()), keys, nfcSession,
                                    ReaderConnectionHandler.getSession(handler).getLorvoTor().getEndpointInfo());
                            ((StatisticsReporter) stats).reportEvent(event);
                        }
                    } catch (OrigoLorvoTorException e) {
                        // On `OrigoLorvoTorException` the event is dropped and only this log line
                        // is written.
                        Log.e(ReaderConnectionHandler.getTag(), decode("").intern() + e.getMessage());
                    }
                    return;
                }
                if (ReaderConnectionHandler.isBusy(handler)) {
                    return;
                }
                try {
                    // `busy` is set before anything that can throw, so a failed report still
                    // blocks further reports.
                    ReaderConnectionHandler.markBusy(handler);
                    // `onReaderConnectionFailed` compares against this time. For example, an
                    // unlock at 10000 ms and a failure at 11500 ms give 1500, which is not over
                    // 2000, so the failure is not forwarded.
                    ReaderConnectionHandler.getSession(handler).setLastUnlockTime(System.currentTimeMillis());
                    if (result.getOpeningStatus() == OpeningStatus.SUCCESS) {
                        StatisticsTag stats = ReaderConnectionHandler.getStatsReporter(handler);
                        UnlockEvent event = new UnlockEvent(UnlockEventType.fromOpeningType(result.getOpeningType()),
                                reader, keys, nfcSession,
                                ReaderConnectionHandler.getSession(handler).getLorvoTor().getEndpointInfo());
                        ((StatisticsReporter) stats).reportEvent(event);
                        return;
                    }
                    StatisticsTag stats = ReaderConnectionHandler.getStatsReporter(handler);
                    UnlockFailedTimedEvent event = new UnlockFailedTimedEvent(UnlockEventType.fromOpeningType(result.getOpeningType()),
                            reader, UnlockFailedTimedEvent.Status.valueOf(result.getOpeningStatus().name()), keys,
                            nfcSession, ReaderConnectionHandler.getSession(handler).getLorvoTor().getEndpointInfo());
                    ((StatisticsReporter) stats).reportEvent(event);
                } catch (OrigoLorvoTorException e) {
                    Log.e(ReaderConnectionHandler.getTag(), decode("").intern() + e.getMessage());
                }
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
            }
        });
    }

    @Override
    public void onReaderConnectionOpened(Reader reader, OpeningType type) {
        if (!this.session.isOpen()) {
            this.session.setActive(true);
            ((StatisticsReporter) this.statsReporter).reportEventType(StatisticsEvent.EventType.UNLOCK);
            ((StatisticsReporter) this.statsReporter).reportEventType(StatisticsEvent.EventType.UNLOCK_FAILED);
        }
        // A null reader is forwarded as a null wrapper rather than being wrapped.
        this.controller.onOpeningType(reader != null ? new ReaderWrapper(reader) : null,
                OrigoOpeningType.OpeningType(type));
    }

    @Override
    public void onReaderConnectionFailed(Reader reader, OpeningType type, OpeningStatus status) {
        long now = System.currentTimeMillis();
        // Failures within two seconds of the last recorded unlock attempt are not forwarded
        if (now - this.session.lastUnlockTime > 2000L) {
            // `busy` is only cleared when the failure is forwarded, so a suppressed failure leaves
            // it set.
            this.busy = false;
            if (!isRecoverable(status)) {
                this.reportUnlock(reader, type, status, null);
            }
            this.controller.onOpeningResult(reader != null ? new ReaderWrapper(reader) : null,
                    OrigoOpeningType.OpeningType(type), OrigoOpeningStatus.OpeningStatus(status));
        }
        // Runs whether or not the failure was forwarded.
        this.session.setActive(false);
    }

    @Override
    public void onReaderConnectionClosed(Reader reader, OpeningResult result) {
        // `busy` is cleared and a report is sent only if the session is open at close time.
        if (this.session.isOpen()) {
            this.busy = false;
            // A close without a result has no status to report.
            if (result != null) {
                reportUnlock(reader, null, null, result);
            }
        }
        // The session is deactivated and the controller is notified on every close, with a null
        // holder when there is no result.
        this.session.setActive(false);
        this.controller.onScanConfigured(reader != null ? new ReaderWrapper(reader) : null,
                result != null ? new OpeningResultHolder(result) : null);
    }
}
