package app.env.switcher

import java.net.URL
import javax.net.ssl.HttpsURLConnection

object GoogleConnectivityProbe : () -> Boolean {
    override fun invoke() = (URL("https://clients3.google.com/generate_204").openConnection() as HttpsURLConnection).run {

        setRequestProperty("User-Agent", "Android")
        setRequestProperty("Connection", "close")
        connectTimeout = 1500
        connect()
        responseCode == 204 && contentLength == 0
    }

}
