package app.network.client

import retrofit2.Retrofit

class RetrofitHolder {
    companion object RetrofitHolderCompanion{
        @JvmField
        var instanceLiveData: Retrofit? = null
    }
}
