// Stand-in for the ASSA ABLOY mobile-keys SDK, which the registry does not serve: a trigger that the
// app drives itself: it lists the readers seen and opens the one the app picks, and hears when
// that opening's session has finished.
package com.assaabloy.mobilekeys.api.ble;

import com.assaabloy.mobilekeys.api.ReaderConnectionController;

import java.util.Collection;

public class ManualOpeningTrigger extends OpeningTrigger {

    public Collection<Reader> listReaders() {
        return new ReaderConnectionController().listReaders();
    }

    public void openReader(Reader reader, OpeningType openingType) {
        OpeningStatus status = new ReaderConnectionController().open(reader, openingType);
        onSessionFinished(reader == null ? null : reader.getName(), status, openingType);
    }
}
