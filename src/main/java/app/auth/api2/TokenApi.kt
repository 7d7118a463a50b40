package app.auth.api2

import com.elsavo.sdk.common.models.v4.request.V4TokenRefreshRequest
import com.elsavo.sdk.common.models.v4.response.V4Token
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Request to fetch to a stored token
 *
 */
interface TokenApi {
    /**
     * Request to fetch to a stored token
     *
     */
    @GET("/ola/v4/authentications/token")
    fun fetchToken() : Call<V4Token>

    /**
     * Paths starting with "/" resolve from the host root and discard any path in the base URL.
     */
    @POST("/ola/v4/authentications/token/refresh")
    fun refreshToken(@Body request: V4TokenRefreshRequest): Call<V4Token>
}
