/*
 * Turns default-network events into LiveData of real reachability. When a network becomes
 * available a background probe runs and posts its result, and when it is lost false is posted at
 * once. The instance registers itself during construction, and networkState is declared above init
 * so it exists before any callback arrives.
 */
package app.env.switcher

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Publishes whether the default network can actually reach the internet.
 */
class NetworkStateCallback(val context: Context) : ConnectivityManager.NetworkCallback() {

    val networkState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    override fun onAvailable(network: Network) {
        // postValue is used because the result is produced off the main thread. An IOException
        // from the probe counts as unreachable.
        CoroutineScope(Dispatchers.IO).launch {
            var result =
            try {
                withContext(Dispatchers.IO) {
                    GoogleConnectivityProbe()
                }
            } catch (e: IOException) {
                false
            }

            if (result) networkState.postValue(true)
            else networkState.postValue(false)
        }
    }

    override fun onLost(network: Network) {
        networkState.postValue(false)
    }

    init {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(this)
    }
}
