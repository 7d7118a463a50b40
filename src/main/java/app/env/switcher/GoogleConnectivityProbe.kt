/*
 * Reports whether the configured probe URL answers with an empty HTTP 204 within 1.5-second
 * connect and read timeouts. The call blocks, and connection errors propagate as IOException.
 */
package app.env.switcher

import java.net.URL
import java.net.HttpURLConnection
import app.auth.prefs.AuthPrefs

object GoogleConnectivityProbe : () -> Boolean {
    override fun invoke() = (URL(AuthPrefs.getConnectivityProbeUrl()).openConnection() as HttpURLConnection).run {

        setRequestProperty("User-Agent", "Android")
        setRequestProperty("Connection", "close")
        connectTimeout = 1500
        readTimeout = 1500
        try {
            connect()
            responseCode == 204 && contentLength == 0
        } finally {
            disconnect()
        }
    }

}
