package app.network.client

import retrofit2.converter.gson.GsonConverterFactory

/**
 * GsonConverterHolder's factory under the name some callers use.
 */
object GsonConverterSingleton {
    @JvmStatic
    @get:JvmName("getGsonConverterFactoryInstance")
    val getGsonConverterFactoryInstance: GsonConverterFactory
        get() = GsonConverterHolder.getGsonConverterFactory()
}
