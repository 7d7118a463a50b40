/*
 * Declares the backend's HTTP endpoints as a Retrofit service. Each annotation gives the verb and
 * path, @Path values fill the brace of the same name, @Query values are appended under the exact
 * key written, and @Body objects are serialized by the converter of whichever Retrofit instance
 * creates the service. Paths starting with "/" resolve from the host root of the base URL, while
 * the few without one resolve against the base URL's path. Callers tell the outcome apart by
 * Resource subtype, such as ApiSuccessResponse and ApiErrorResponse, as the observers do.
 */
package app.experience.api

import androidx.lifecycle.LiveData

import app.net.base.Resource

import com.elsavo.sdk.common.models.branding.BrandingContent
import com.elsavo.sdk.common.models.branding.request.PrimaryLocationParams
import com.elsavo.sdk.common.models.capacitymanagement.request.SpaceReservationRequest
import com.elsavo.sdk.common.models.capacitymanagement.response.LocationHours
import com.elsavo.sdk.common.models.capacitymanagement.response.ReservableLocation
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceReservableTime
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceReservation
import com.elsavo.sdk.common.models.content.response.ContentInfo
import com.elsavo.sdk.common.models.experience.request.AuthorizeNewUserRequestBody
import com.elsavo.sdk.common.models.experience.request.TenantDirectoryParams
import com.elsavo.sdk.common.models.experience.response.AuthorizeNewUserResponse
import com.elsavo.sdk.common.models.experience.response.Handbook
import com.elsavo.sdk.common.models.experience.response.NewUsersList
import com.elsavo.sdk.common.models.experience.response.TenantDirectory
import com.elsavo.sdk.common.models.experience.response.building.CustomDynamicButtons
import com.elsavo.sdk.common.models.experience.response.qrcode.PersonEntryCode
import com.elsavo.sdk.common.models.minors.response.RelationshipTypes
import com.elsavo.sdk.common.models.onescreen.request.AssessmentParams
import com.elsavo.sdk.common.models.onescreen.request.AuthLocationParams
import com.elsavo.sdk.common.models.onescreen.request.CancelReservationParams
import com.elsavo.sdk.common.models.onescreen.request.EntryPersonParams
import com.elsavo.sdk.common.models.onescreen.request.SubscriptionParams
import com.elsavo.sdk.common.models.onescreen.response.AffiliatedPerson
import com.elsavo.sdk.common.models.onescreen.response.AssessmentStatus
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry
import com.elsavo.sdk.common.models.onescreen.response.EntryPerson
import com.elsavo.sdk.common.models.onescreen.response.LocationPersonCategories
import com.elsavo.sdk.common.models.onescreen.response.Person
import com.elsavo.sdk.common.models.onescreen.response.Reservation
import com.elsavo.sdk.common.models.personauth.request.ContentPostRequest
import com.elsavo.sdk.common.models.personauth.response.ApprovedCommunity
import com.elsavo.sdk.common.models.todo.community.request.CommunityAccessBody
import com.elsavo.sdk.common.models.todo.community.response.CommunityAccess
import com.elsavo.sdk.common.models.todo.personauth.request.AuthRequestPerson
import com.elsavo.sdk.common.models.todo.personauth.request.AuthenticatePerson
import com.elsavo.sdk.common.models.todo.personauth.response.AuthLocation
import com.elsavo.sdk.common.models.todo.personauth.response.AuthPendingPerson
import com.elsavo.sdk.common.models.todo.personauth.response.Authorized
import com.elsavo.sdk.common.models.todo.personauth.response.Business
import com.elsavo.sdk.common.models.todo.personauth.response.BusinessTypes
import com.elsavo.sdk.common.models.todo.post.response.BusinessPost
import com.elsavo.sdk.common.models.v4.response.V4Contacts
import com.elsavo.sdk.common.models.v4.response.V4Token

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every call returns LiveData, so results arrive through observers rather than as a return value.
 * Resource<Void> carries no body value, since Void's only value is null.
 */
interface ExperienceApi {

  /**
   * The annotation holds no path. The whole target comes from personUrl, so the caller must pass
   * the full address.
   */
  @GET
  fun getPerson(@Url personUrl: String): LiveData<Resource<Person>>

  /**
   * Takes no arguments, so the request is the fixed path alone.
   */
  @GET("/ola/businesses")
  fun getBusinesses(): LiveData<Resource<List<Business>>>

  /**
   * The filter goes out as "Status" with a capital S, unlike the lowercase "status" of
   * getLocationPersons and getReviewPosts.
   */
  @GET("/ola/businesses/{businessId}/persons")
  fun getBusinessPendingPersons(
    @Path("businessId") businessId: String,
    @Query("Status") status: String
  ):
      LiveData<Resource<List<AuthPendingPerson>>>

  /**
   * Each value fills the brace with the same name, so the argument order does not affect the URL.
   */
  @GET("/ola/locations/{businessId}/{locationId}/person-categories")
  fun getPersonCategories(
    @Path("businessId") businessId: String,
    @Path("locationId") locationId: String
  ):
      LiveData<Resource<List<LocationPersonCategories>>>

  /**
   * Same path as authorizeLocation, which is a POST. This GET reads a list of the AuthorizedEntry
   * type that authorizeLocation returns singly.
   */
  @GET("/ola/persons/locations")
  fun getAuthorizedLocations(): LiveData<Resource<List<AuthorizedEntry>>>

  /**
   * The reply body is read as a single Boolean.
   */
  @GET("/ola/spaces/{businessId}/{spaceId}/respect-location-hours")
  fun isRespectLocationHours(@Path("businessId") businessId: String, @Path("spaceId") spaceId: String):
      LiveData<Resource<Boolean>>

  /**
   * Two query keys with different casing are sent: lowercase "status" and capitalised "OrderBy".
   */
  @GET("/ola/locations/{businessId}/{locationId}/persons")
  fun getLocationPersons(
    @Path("businessId") businessId: String,
    @Path("locationId") locationId: String,
    @Query("status") status: String,
    @Query("OrderBy") orderBy: String
  ):
      LiveData<Resource<List<Authorized>>>

  /**
   * Query keys are used exactly as written here: "StartDate" has a capital S and "endDate" does
   * not. Renaming either changes what the server receives.
   */
  @GET("/ola/persons/reservable-locations/{businessId}/{locationId}/reservable-spaces/{spaceId}/is-slot-available")
  fun isSlotAvailable(
    @Path("businessId") businessId: String,
    @Path("locationId") locationId: String,
    @Path("spaceId") spaceId: String,
    @Query("StartDate") startDateTime: String,
    @Query("endDate") endDateTime: String
  ): LiveData<Resource<Boolean>>

  /**
   * maxResults is an Int, and Retrofit writes it as decimal text, so 20 is sent as
   * "MaxResults=20".
   */
  @GET("/ola/locations")
  fun searchLocations(
    @Query("Keywords") keywords: String,
    @Query("MaxResults") maxResults: Int
  ): LiveData<Resource<List<AuthorizedEntry>>>

  /**
   * The search text goes out as the "Criteria" query value, and Retrofit percent-encodes it, so a
   * space in it is sent escaped.
   */
  @GET("/ola/locations/{businessId}/{locationId}/persons/search")
  fun searchPersons(
    @Path("businessId") businessId: String,
    @Path("locationId") locationId: String, @Query("Criteria") criteria: String
  ): LiveData<Resource<List<Authorized>>>

  /**
   * This path has no leading slash, so it resolves against the base URL's path. A base URL ending
   * in /api/ keeps /api/ before ola/contents here but drops it for "/ola/businesses".
   */
  @GET("ola/contents/{sourceApp}/{businessId}/{locationId}/brands")
  fun getBrandingContent(
    @Path("businessId") businessId: String,
    @Path("locationId") locationId: String, @Path("sourceApp") sourceApp: String
  ):
      LiveData<Resource<BrandingContent>>

  /**
   * Reads the locations of one business as AuthLocation items.
   */
  @GET("/ola/businesses/{businessId}/locations")
  fun getBusinessLocations(@Path("businessId") businessId: String): LiveData<Resource<List<AuthLocation>>>

  /**
   * Reads ReservableLocation items. The spaces of any one of them come from getReservableSpaces.
   */
  @GET("/ola/persons/reservable-locations")
  fun getReservableLocations(): LiveData<Resource<List<ReservableLocation>>>

  /**
   * This endpoint uses lowercase "startDate", unlike the capitalised "StartDate" in
   * getReservableTimes and isSlotAvailable.
   */
  @GET("ola/space-reservations")
  fun getSpaceReservations(
    @Query("startDate") startDate: String,
    @Query("endDate") endDate: String
  ): LiveData<Resource<List<Reservation>>>

  /**
   * Only a start date is sent, under the capitalised "StartDate" key, and there is no end key.
   */
  @GET("/ola/persons/reservable-locations/{businessId}/{locationId}/reservable-spaces/{spaceId}/reservable-times")
  fun getReservableTimes(
    @Path("businessId") businessId: String,
    @Path("locationId") locationId: String,
    @Path("spaceId") spaceId: String,
    @Query("StartDate") startDate: String
  ): LiveData<Resource<List<SpaceReservableTime>>>

  /**
   * Its List<SpaceCM> result is the type ReservableSpaceObserver handles.
   */
  @GET("/ola/persons/reservable-locations/{businessId}/{locationId}/reservable-spaces")
  fun getReservableSpaces(
    @Path("businessId") businessId: String,
    @Path("locationId") locationId: String
  ): LiveData<Resource<List<SpaceCM>>>

  /**
   * The hours for the whole location arrive as one list inside a single Resource.
   */
  @GET("/ola/locations/{businessId}/{locationId}/location-hours")
  fun getLocationHours(
    @Path("businessId") businessId: String,
    @Path("locationId") locationId: String
  ): LiveData<Resource<List<LocationHours>>>

  @GET("/ola/businesses/business-types")
  fun getBusinessTypes(): LiveData<Resource<List<BusinessTypes>>>

  /**
   * Filters by lowercase "status" and reads BusinessPost items, while getReviewPost reads a single
   * post as ContentInfo.
   */
  @GET("/ola/contents/review/posts")
  fun getReviewPosts(@Query("status") status: String): LiveData<Resource<List<BusinessPost>>>

  /**
   * postId fills the path segment, while communityId travels as a query value.
   */
  @GET("/ola/contents/review/posts/{postId}")
  fun getReviewPost(
    @Path("postId") postId: String,
    @Query("communityId") communityId: String
  ):
      LiveData<Resource<ContentInfo>>

  /**
   * Same path as getCommunityAccess. This one sends "Status" capitalised and reads the reply as
   * ApprovedCommunity items.
   */
  @GET("/ola/communities/access-requests")
  fun getCommunityAccessRequests(@Query("Status") status: String):
      LiveData<Resource<List<ApprovedCommunity>>>

  /**
   * Same path as getCommunityAccessRequests. This one sends lowercase "status" and reads the reply
   * as CommunityAccess items.
   */
  @GET("/ola/communities/access-requests")
  fun getCommunityAccess(@Query("status") status: String):
      LiveData<Resource<List<CommunityAccess>>>

  /**
   * Takes no identifier or body, so the request carries only the fixed path.
   */
  @DELETE("assessment/Assessments")
  fun deleteAssessments(): LiveData<Resource<Void>>

  /**
   * Sends the params object as the body and reads the created entry back as EntryPerson.
   */
  @POST("/ola/entries")
  fun createEntry(@Body personEntryParam: EntryPersonParams): LiveData<Resource<EntryPerson>>

  /**
   * The result is Void, so success carries no value.
   */
  @POST("/ola/subscriptions")
  fun createSubscription(@Body params: SubscriptionParams): LiveData<Resource<Void>>

  /**
   * Decline and approve take the same AuthenticatePerson body and differ only in their path.
   */
  @POST("/ola/persons/decline")
  fun declinePersons(@Body param: AuthenticatePerson): LiveData<Resource<Void>>

  /**
   * Revoke takes AuthRequestPerson, a different body type from the one decline and approve take.
   */
  @POST("/ola/persons/revoke")
  fun revokePersons(@Body param: AuthRequestPerson): LiveData<Resource<Void>>

  @POST("/ola/persons/approve")
  fun approvePersons(@Body param: AuthenticatePerson): LiveData<Resource<Void>>

  /**
   * Reads back a single AuthorizedEntry, the item type of getAuthorizedLocations.
   */
  @POST("/ola/persons/locations")
  fun authorizeLocation(@Body param: AuthLocationParams): LiveData<Resource<AuthorizedEntry>>

  /**
   * Also reads back a single AuthorizedEntry, the same type that authorizeLocation returns.
   */
  @POST("/ola/persons/locations/primary")
  fun setPrimaryLocation(@Body param: PrimaryLocationParams): LiveData<Resource<AuthorizedEntry>>

  /**
   * The created reservation comes back as SpaceReservation.
   */
  @POST("/ola/space-reservations")
  fun createSpaceReservation(@Body param: SpaceReservationRequest): LiveData<Resource<SpaceReservation>>

  /**
   * This path has no leading slash, so it resolves against the base URL's path. Its Resource<Void>
   * result is the type CancelReservationObserver handles.
   */
  @POST("ola/space-reservations/cancel")
  fun cancelSpaceReservation(@Body param: CancelReservationParams): LiveData<Resource<Void>>

  /**
   * The body and the {communityId} path value are separate arguments; both are required.
   */
  @POST("/ola/communities/{communityId}/publishers/update-status")
  fun updateCommunityPublishers(
    @Body param: CommunityAccessBody,
    @Path("communityId") communityId: String
  ):
      LiveData<Resource<Void>>

  /**
   * Unlike the other update calls, the reply is read as a String rather than Void.
   */
  @POST("/ola/contents/review/posts/{postId}/update-status")
  fun updateContentReviewStatus(
    @Path("postId") postId: String,
    @Body params: ContentPostRequest
  ): LiveData<Resource<String>>

  /**
   * This is a POST despite the "get" in its name, because the filter travels in the body. It lives
   * under "/assessment", while deleteAssessments uses the relative "assessment/Assessments".
   */
  @POST("/assessment/Assessments/results")
  fun getAssessmentResults(@Body param: AssessmentParams): LiveData<Resource<List<AssessmentStatus>>>

  /**
   * acr supplies the {sourceApp} segment; the Kotlin parameter name differs from the placeholder.
   */
  @GET("/ola/contents/{sourceApp}/posts/{postId}")
  fun getContentInfo(
    @Path("postId") postId: String,
    @Path("sourceApp") acr: String
  ): LiveData<Resource<ContentInfo>>

  /**
   * Lists the posts for one source app, and getContentInfo reads a single post from the same path
   * plus its id.
   */
  @GET("/ola/contents/{sourceApp}/posts")
  fun getContentPosts(@Path("sourceApp") acr: String): LiveData<Resource<List<ContentInfo>>>

  /**
   * The handbook calls below all take a caller-built full address and differ only in the type the
   * reply is read as.
   */
  @GET
  fun getHandbook(@Url url: String): LiveData<Resource<Handbook>>

  @GET
  fun getCustomDynamicButtons(@Url url: String): LiveData<Resource<CustomDynamicButtons>>

  @GET
  fun getHandbookPage(@Url url: String): LiveData<Resource<Handbook.Page>>

  @GET
  fun getHandbookChildren(@Url url: String): LiveData<Resource<Handbook.Page.Children>>

  /**
   * Read as an Array rather than a List, unlike the other collection results here.
   */
  @GET
  fun getAffiliatedPersons(@Url url: String): LiveData<Resource<Array<AffiliatedPerson>>>

  /**
   * As with getAffiliatedPersons, the caller supplies the full address, but this reply is read as
   * a List.
   */
  @GET
  fun getRelationshipTypes(@Url url: String): LiveData<Resource<List<RelationshipTypes>>>

  /**
   * Lives under "/entry" rather than "/ola" and takes no arguments.
   */
  @GET("/entry/person-passes")
  fun getPersonEntryPasses(): LiveData<Resource<List<PersonEntryCode>>>

  /**
   * The v4 calls take no arguments, and each reads its reply as a single object.
   */
  @GET("/ola/v4/authentications/token")
  fun getV4Token(): LiveData<Resource<V4Token>>

  @GET("/ola/v4/contacts")
  fun getV4Contacts(): LiveData<Resource<V4Contacts>>

  /**
   * Sends the body object to a method-style path under "/experience" and reads the reply as
   * AuthorizeNewUserResponse.
   */
  @POST("/experience/Experience/ProcessOnboardedPeople")
  fun processOnboardedPeople(@Body authParams: AuthorizeNewUserRequestBody):
      LiveData<Resource<AuthorizeNewUserResponse>>

  /**
   * A lookup made as a POST with the filter in the body, and the reply is a list of
   * TenantDirectory.
   */
  @POST("/experience/Experience/GetPropertyTenants")
  fun getPropertyTenants(@Body tenantDirectoryParams: TenantDirectoryParams):
      LiveData<Resource<List<TenantDirectory>>>

  /**
   * Unlike the two calls above, this "/experience" path has no leading slash, so it resolves
   * against the base URL's path instead of the host root.
   */
  @GET("experience/Experience/GetUnauthorizedPeople")
  fun getUnauthorizedPeople(): LiveData<Resource<List<NewUsersList>>>
}
