package app.network

import java.net.URL
import java.net.HttpURLConnection
import app.auth.prefs.AuthPrefs

/**
 * Probes Google's generate_204 endpoint to verify internet connectivity.
 *
 * Sends a GET and succeeds only if the response code is 204 **and** the content length is 0.
 *
 * Implemented as a Kotlin object that is itself a `() -> Boolean`, so it can be passed
 * directly wherever such a function is expected.
 */
internal object InternetProbe : () -> Boolean {
    override fun invoke(): Boolean {
        // Response code 204 and content length 0 must both hold; any other code, or a response
        // carrying a body, counts as no internet.
        val conn = URL(AuthPrefs.getConnectivityProbeUrl()).openConnection() as HttpURLConnection
        conn.setRequestProperty("User-Agent", "Android")
        conn.setRequestProperty("Connection", "close")
        // Bounds the connect and read steps to 1500 ms each; a timeout surfaces as an
        // IOException.
        conn.setConnectTimeout(1500)
        conn.setReadTimeout(1500)
        try {
            conn.connect()
            return conn.responseCode == 204 && conn.contentLength == 0
        } finally {
            conn.disconnect()
        }
    }
}
