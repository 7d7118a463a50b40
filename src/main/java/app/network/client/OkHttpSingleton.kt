package app.network.client

import okhttp3.OkHttpClient

/**
 * HttpClientProvider's shared client under the name some callers use.
 */
object OkHttpSingleton {
    val instance: OkHttpClient
        get() = HttpClientProvider.getHttpClient()
}
