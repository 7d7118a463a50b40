/*
 * Receives per-reader opening events: the Origo opening type, a configured scan event in an
 * OpeningResultHolder, and the final status with its type.
 */
package app.ble.connection;

import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningType;

public interface OpeningListener {
    void onOpeningType(ReaderWrapper readerWrapper, OrigoOpeningType openingType);
    void onScanConfigured(ReaderWrapper readerWrapper, OpeningResultHolder scanEvent);
    void onOpeningResult(ReaderWrapper readerWrapper, OrigoOpeningType openingType, OrigoOpeningStatus openingStatus);
}
