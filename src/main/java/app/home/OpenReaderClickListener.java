package app.home;

import android.util.Log;
import android.view.View;

import app.ble.connection.ReaderWrapper;

import com.assaabloy.mobilekeys.api.ble.Reader;
import com.hid.origo.api.ble.OrigoOpenRequestedBy;
import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningType;
import com.hid.origo.statistics.UI.UiActionEventType;
import com.hid.origo.statistics.ble.UnlockEventType;

/**
 * OpenReaderClickListener is a listener for the event triggered when the user
 * clicks to open a reader. It takes the closest reader and, when that reader is in
 * application specific range and supports that opening type, asks the access card
 * helper to open it. Otherwise the connection listener is told that the reader is
 * out of range.
 */
public final class OpenReaderClickListener implements View.OnClickListener {

    public final HomeFragment owner;

    public OpenReaderClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Runs before the range check, so it runs on every click, whether or not a reader is
        // opened.
        owner.pulseRunnable.run();
        Reader reader = owner.accessCardHelper.readerConnectionController.getClosestReader();
        // A missing reader gives a null wrapper, which fails the check below and goes down the
        // out-of-range path.
        ReaderWrapper readerWrapper = reader == null ? null : new ReaderWrapper(reader);
        boolean canOpen;
        // Range and opening-type support are both required. A reader in range that lacks
        // application specific opening is also reported as out of range.
        if (readerWrapper != null
                && readerWrapper.reader.isInApplicationSpecificRange()
                && readerWrapper.reader.readerSupportsOpeningType(OrigoOpeningType.APPLICATION_SPECIFIC.getAamsRef())) {
            canOpen = true;
        } else {
            Log.d("TAG", "Reader out of range");
            owner.accessCardHelper.readerConnectionController.connectionListener()
                    .onReaderConnectionFailed(null,
                            OrigoOpeningType.APPLICATION_SPECIFIC.getAamsRef(),
                            OrigoOpeningStatus.OUT_OF_RANGE.getAamsRef());
            canOpen = false;
        }
        if (canOpen) {
            try {
                Log.d("TAG", "Open reader");
                // Both static openedBy fields are set before openReader is called.
                UnlockEventType.openedBy = OrigoOpenRequestedBy.WIDGET.toString();
                UiActionEventType.openedBy = OrigoOpenRequestedBy.WIDGET.toString();
                // An IllegalStateException from openReader is swallowed, and notifyListener is not
                // called on that path.
                owner.accessCardHelper.openReader(readerWrapper, OrigoOpeningType.APPLICATION_SPECIFIC);
            } catch (IllegalStateException e) {
                // Opening failures are ignored here
            }
        } else {
            // Only the failure path notifies, with false.
            owner.accessCardHelper.notifyListener(false);
        }
    }
}
