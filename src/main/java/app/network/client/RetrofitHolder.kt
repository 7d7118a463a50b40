package app.network.client

import retrofit2.Retrofit

open class RetrofitHolder {
    companion object RetrofitHolderCompanion{
        @JvmField
        var instanceLiveData: Retrofit? = null

        // the same slot under the name some callers use
        var retrofit: Retrofit?
            get() = instanceLiveData
            set(value) { instanceLiveData = value }
    }
}
