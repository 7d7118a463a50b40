/*
 * Routes each check-in Resource to a handler lambda run in a new IO coroutine. Successes go to
 * CheckInResultLambda. A 400 error whose body parses as EntryPerson goes to CheckInPersonLambda.
 * Other errors and unparseable bodies go to CheckInFailureLambda with an all-null EntryPerson, and
 * loading is only logged.
 */
package app.scan

import android.util.Log
import androidx.lifecycle.Observer
import app.net.base.ApiErrorResponse
import app.net.base.ApiLoadingResponse
import app.net.base.ApiSuccessResponse
import app.net.base.Resource
import com.elsavo.sdk.common.models.onescreen.response.EntryPerson
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanResultObserver(private val fragment: ScanFragment) : Observer<Resource<EntryPerson>> {
    override fun onChanged(res: Resource<EntryPerson>?) {
        if (res is ApiSuccessResponse<*>) {
            // Each dispatch builds its own CoroutineScope, so no job is kept or cancelled along
            // with the fragment.
            CoroutineScope(Dispatchers.IO).launch { CheckInResultLambda(fragment, res, null).invokeSuspend(Unit) }
        } else if (res is ApiErrorResponse<*>) {
            // Only status 400 has its errorMessage parsed; for example, a 500 skips parsing and
            // goes straight to the failure handler.
            if (res.errorCode != 400) {
                val person = EntryPerson(null, null, null, null, null, null, null, null, null, null)
                CoroutineScope(Dispatchers.IO).launch { CheckInFailureLambda(fragment, person, null).invokeSuspend(Unit) }
                return
            }
            // Whitespace around the body is trimmed before Gson reads it.
            val jsonString = res.errorMessage.trim()
            // Parsing runs on the observer's thread; a body that is not valid JSON goes to the
            // failure handler with an all-null EntryPerson.
            val person = try {
                Gson().fromJson(jsonString, EntryPerson::class.java) as EntryPerson
            } catch (e: Exception) {
                val empty = EntryPerson(null, null, null, null, null, null, null, null, null, null)
                CoroutineScope(Dispatchers.IO).launch { CheckInFailureLambda(fragment, empty, null).invokeSuspend(Unit) }
                return
            }
            Log.d("ScanFragment", "ApiErrorResponse: ${person.traceId} ${person.status}")
            CoroutineScope(Dispatchers.IO).launch { CheckInPersonLambda(fragment, person, null).invokeSuspend(Unit) }
        } else if (res is ApiLoadingResponse<*>) {
            Log.d("ScanFragment", "checkInPerson: EmptyResponse")
        }
    }
}
