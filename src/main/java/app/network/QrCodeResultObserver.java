/*
 * Adds each non-null emitted list of QR code results to the caller's list in place, so successive
 * emissions accumulate rather than replace earlier ones.
 */
package app.network;

import androidx.lifecycle.Observer;

import com.elsavo.experience.broadcasters.ConnectivityReceiver;

import java.util.List;

public final class QrCodeResultObserver implements Observer {
    public final List qrCodeResults;

    @Override
    public final void onChanged(Object value) {
        List qrCodeResults = this.qrCodeResults;
        List results = (List)value;
        int result = ConnectivityReceiver.defaultState;
        if (results != null) {
            qrCodeResults.addAll(results);
        }

    }

    public QrCodeResultObserver(List list) {
        this.qrCodeResults = list;
    }
}
