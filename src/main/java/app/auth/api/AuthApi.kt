/*
 * Retrofit endpoints for exchanging an authorization code for tokens and for posting an affiliated
 * person. Both return LiveData of Resource, so the Retrofit instance needs a call adapter that can
 * produce LiveData.
 */
package app.auth.api

import androidx.lifecycle.LiveData
import app.net.base.Resource
import com.elsavo.sdk.common.models.auth.response.OAuthTokenResponse
import com.elsavo.sdk.common.models.onescreen.request.AffiliatedPersonPostParams
import com.elsavo.sdk.common.models.onescreen.response.Person
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthApi
{
    // Sent as form fields under the annotated names. The code_verifier must be the one whose
    // challenge went out with the authorization request, or the server refuses the exchange.
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("/connect/token")
     fun requestToken(
        @Field("client_id") client_id:String,
        @Field("code") code: String,

        @Field("grant_type") grantType: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("redirect_uri") redirectUri: String,

        @Field("scope") authorizationScope: String
    ): LiveData<Resource<OAuthTokenResponse>>


    // The params object is serialized as the JSON request body by the configured converter.
    @POST("/api/person/affiliated")
    fun postAffiliatedPerson(
        @Body affiliatedPersonParam: AffiliatedPersonPostParams?
    ): LiveData<Resource<Person?>?>
}
