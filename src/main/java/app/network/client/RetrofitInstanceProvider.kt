package app.network.client

import retrofit2.Retrofit

/**
 * RetrofitHolder's slot under the names some callers use. Java callers reach
 * RetrofitHolder.instanceLiveData through this subclass; Kotlin callers use the properties below.
 */
class RetrofitInstanceProvider : RetrofitHolder() {
    companion object {
        var instanceLiveData: Retrofit?
            get() = RetrofitHolder.instanceLiveData
            set(value) { RetrofitHolder.instanceLiveData = value }

        var liveDataRetrofit: Retrofit?
            get() = RetrofitHolder.instanceLiveData
            set(value) { RetrofitHolder.instanceLiveData = value }

        var retrofitLiveData: Retrofit?
            get() = RetrofitHolder.instanceLiveData
            set(value) { RetrofitHolder.instanceLiveData = value }
    }
}
