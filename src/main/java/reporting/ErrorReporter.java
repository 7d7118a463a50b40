package reporting;

import com.hid.origo.api.OrigoLorvoTorApiErrorCode;

import app.endpoint.text.StringDecoder;

/**
 * Receives the errors of the mobile-keys back end: the error code, and the parsed response body or
 * the failure message.
 */
public interface ErrorReporter {

    void report(OrigoLorvoTorApiErrorCode errorCode, StringDecoder response, String message);

    /**
     * Calls report with the arguments whose bit is set in mask left at their default, null (bit 1:
     * the response, bit 2: the message).
     */
    final class Defaults {
        private Defaults() {
        }

        public static void report(ErrorReporter reporter, OrigoLorvoTorApiErrorCode errorCode, StringDecoder response,
                                  String message, int mask) {
            if ((mask & 2) != 0) {
                response = null;
            }
            if ((mask & 4) != 0) {
                message = null;
            }
            reporter.report(errorCode, response, message);
        }
    }
}
