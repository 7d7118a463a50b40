/*
 * Declares a Retrofit form-encoded POST to connect/token that returns an OAuthTokenResponse call.
 */
package app.auth.api2

import com.elsavo.sdk.common.models.auth.response.OAuthTokenResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Request to fetch to a stored token
 *
 */
interface LoginApi {
    /**
     * Parameters are sent as application/x-www-form-urlencoded fields, and Retrofit leaves out any
     * field whose value is null. Because the path has no leading slash, it resolves against the
     * base URL's own path.
     */
    @FormUrlEncoded
    @POST("connect/token")
    fun login(
        @Field("client_id") clientId: String?,
        @Field("client_secret") clientSecret: String?,
        @Field("refresh_token") refreshToken: String?,
        @Field("grant_type") grantType: String?
    ): Call<OAuthTokenResponse>
}
