/*
 * Adapts Retrofit API methods declared as returning LiveData of a Resource. The factory reads the
 * declared return type and passes the Resource's inner type to LiveDataCallAdapter. That adapter
 * wraps each Call in a LiveData that enqueues it once, on first activation, and converts the reply
 * through create.
 */
package app.network.adapter

import androidx.lifecycle.LiveData
import app.net.base.ApiEmptyResponse
import app.net.base.ApiErrorResponse
import app.net.base.ApiSuccessResponse
import app.net.base.Resource
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets the API interfaces return LiveData<Resource<T>>: the call starts when the LiveData first
 * becomes active and its one result is posted as ApiSuccessResponse(body, code), ApiEmptyResponse
 * (no body, e.g. 204) or ApiErrorResponse(code, message). A call that fails without a response
 * posts code 0 with the failure's message.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    /**
     * Returning null for any type whose raw type is not LiveData lets Retrofit try its other
     * factories. A LiveData whose parameter is not a parameterized Resource fails with
     * IllegalArgumentException. For example, LiveData<Resource<User>> gives an adapter whose
     * responseType is User.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val resourceType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(resourceType) == Resource::class.java) { "type must be a Resource" }
        require(resourceType is ParameterizedType) { "Resource must be parameterized" }
        return LiveDataCallAdapter<Any?>(getParameterUpperBound(0, resourceType))
    }
}

class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<Resource<R>>> {
    override fun responseType() = responseType

    override fun adapt(call: Call<R>): LiveData<Resource<R>> = object : LiveData<Resource<R>>() {
        private val started = AtomicBoolean(false)

        override fun onActive() {
            super.onActive()
            // Only the first activation enqueues, since a Retrofit Call can be enqueued only once.
            // Observers that become active later receive the value already posted rather than
            // starting a second request.
            if (started.compareAndSet(false, true)) {
                call.enqueue(object : Callback<R> {
                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        // postValue is safe from any thread, whichever executor delivers the
                        // callback.
                        postValue(create(response))
                    }

                    override fun onFailure(call: Call<R>, throwable: Throwable) {
                        postValue(ApiErrorResponse(0, throwable.message ?: throwable.toString()))
                    }
                })
            }
        }
    }

    private fun create(response: Response<R>): Resource<R> {
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx reply becomes ApiEmptyResponse when the body is null or the code is 204. For
            // example, a 200 reply with a body gives ApiSuccessResponse(body, 200).
            return if (body == null || response.code() == 204) ApiEmptyResponse() else ApiSuccessResponse(body, response.code())
        }
        val errorText = response.errorBody()?.string()
        // The error body text takes precedence over the status line. For example, a 404 reply with
        // an empty error body uses response.message() instead.
        val message = if (errorText.isNullOrEmpty()) response.message() else errorText
        return ApiErrorResponse(response.code(), message)
    }
}
