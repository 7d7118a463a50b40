/*
 * Runs a stored suspending action on Dispatchers.Main, suspending the caller until it finishes.
 */
package app.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainCoroutine(
    val action: suspend () -> Unit
){
    suspend fun run() = withContext(Dispatchers.Main){
        action.invoke()
    }
}
