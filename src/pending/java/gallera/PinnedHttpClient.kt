/*
 * Builds an HTTP client on BaseHttpClient from one of three setups: the default ServerConfigs, the
 * default with explicit connect, read and write timeouts, or a configuration derived from an
 * Environment.
 */
package gallera

import com.assaabloy.mobilekeys.api.tsm.Environment

import org.slf4j.LoggerFactory

class PinnedHttpClient : BaseHttpClient {
    companion object {
        @JvmField
        val DEFAULT_TAG = StringDecoder.decode("", 'i', '\u0003')
    }

    private val logger = LoggerFactory.getLogger(PinnedHttpClient::class.java)!!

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
    constructor(pinning: Environment) : super(ServerConfigs.fromEnvironment(pinning)) {
        // These read the environment's name, URL and public key only after super has already been
        // built from the same environment.
        pinning.displayName()
        pinning.url()
        pinning.publicKey()
    }
}
