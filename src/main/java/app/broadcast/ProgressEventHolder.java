/*
 * Accepts a ProgressEvent but keeps no state from it, since the constructor body is empty.
 */
package app.broadcast;

import com.assaabloy.mobilekeys.api.ProgressEvent;

public class ProgressEventHolder {
    public ProgressEventHolder(ProgressEvent event) {
    }
}
