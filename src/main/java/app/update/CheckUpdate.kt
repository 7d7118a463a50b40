@file:JvmName("CheckUpdateKt")

package app.update

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads the store page's version on the IO dispatcher (CheckUpdateTask): a newer version there runs
 * onNewerInStore, otherwise onNotNewer runs. A failed fetch runs neither.
 */
fun checkForAppUpdateInForeground(activity: Activity, onNewerInStore: () -> Unit, onNotNewer: () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        @Suppress("UNCHECKED_CAST")
        (CheckUpdateTask(activity, onNewerInStore, onNotNewer, null) as suspend () -> Unit).invoke()
    }
}
