package app.network.client

import o.z

class RetrofitHolder {
    companion object RetrofitHolderCompanion{
        @JvmField
        var retrofit: z? = null
    }
}
