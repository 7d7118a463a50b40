/*
 * Wraps a ReaderConnectionController so callers can stop scanning through it; stop calls
 * stopScanning on the wrapped controller.
 */
package app.broadcast;

import com.assaabloy.mobilekeys.api.ReaderConnectionController;

public class ScanController {
    public ReaderConnectionController controller;
    public ScanController(ReaderConnectionController controller){
        this.controller = controller;
    }
    public void stop() {
        controller.stopScanning();
    }
}
