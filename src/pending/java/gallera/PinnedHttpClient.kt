package gallera

import com.assaabloy.mobilekeys.api.tsm.Environment

import g.k.a.a

import m.d.c

class PinnedHttpClient : BaseHttpClient {
    companion object {
        @JvmField
        val DEFAULT_TAG = StringDecoder.decode("", 'i', '\u0003')
    }

    private val logger = c.e(PinnedHttpClient::class.java)!!

    /**
     * Default server settings
     */
    constructor() : super(ServerConfigs.DEFAULT)

    /**
     * Custom connect, read and write timeout
     */
    constructor(
        connectTimeout: Int,
        readTimeout: Int,
        writeTimeout: Int
    ) : super(
        ServerConfigs.DEFAULT,
        connectTimeout,
        readTimeout,
        writeTimeout,
        false
    )

    /**
     * Server settings taken from the given environment
     */
    constructor(pinning: Environment) : super(a.F2(pinning)) {
        pinning.displayName()
        pinning.url()
        pinning.publicKey()
    }
}
