package app.network

import com.elsavo.experience.broadcasters.ConnectivityReceiver
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the connectivity check [getHttpUrlConnection] on [kotlinx.coroutines.Dispatchers.IO]
 * and reports its result to the receiver. An [IOException] is reported as no connection.
 *
 * @param getHttpUrlConnection the connectivity check to run; [InternetProbe] by default.
 */
internal suspend fun ConnectivityReceiver.isInternetAvailable(
    getHttpUrlConnection: () -> Boolean = InternetProbe,
) {
    try {
        // The probe blocks on network I/O, so it runs on the IO dispatcher; notification happens
        // back in the caller's context.
        val hasInternet = withContext(Dispatchers.IO) {
            getHttpUrlConnection()
        }
        notifyConnectionChanged(hasInternet)
    } catch (exception: IOException) {
        notifyConnectionChanged(false)
    }
}
