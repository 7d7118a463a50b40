/*
 * Runs a stored suspending action on Dispatchers.IO, suspending the caller until it finishes.
 */
package app.coroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IoCoroutine(
    val action: suspend () -> Unit
){
    suspend fun run() = withContext(Dispatchers.IO){
        action.invoke()
    }
}
