package app.network2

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

import o.f0.a
import o.f0.b_2
import o.f0.f_2
import o.f0.o_2
import o.f0.s
import o.f0.t
import o.f0.y

/**
 * Every call returns LiveData, so results arrive through observers rather than as a return value.
 * Resource<Void> carries no body value, since Void's only value is null.
 */
interface OlaApiService {

  /**
   * The annotation holds no path. The whole target comes from personUrl, so the caller must pass
   * the full address.
   */
  @f_2
  fun getPerson(@y personUrl: String): LiveData<Resource<Person>>

  @f_2("/ola/businesses")
  fun getBusinesses(): LiveData<Resource<List<Business>>>

  @f_2("/ola/businesses/{businessId}/persons")
  fun getBusinessPendingPersons(
    @s("businessId") businessId: String,
    @t("Status") status: String
  ):
      LiveData<Resource<List<AuthPendingPerson>>>

  @f_2("/ola/locations/{businessId}/{locationId}/person-categories")
  fun getPersonCategories(
    @s("businessId") businessId: String,
    @s("locationId") locationId: String
  ):
      LiveData<Resource<List<LocationPersonCategories>>>

  @f_2("/ola/persons/locations")
  fun getAuthorizedLocations(): LiveData<Resource<List<AuthorizedEntry>>>

  @f_2("/ola/spaces/{businessId}/{spaceId}/respect-location-hours")
  fun isRespectLocationHours(@s("businessId") businessId: String, @s("spaceId") spaceId: String):
      LiveData<Resource<Boolean>>

  @f_2("/ola/locations/{businessId}/{locationId}/persons")
  fun getLocationPersons(
    @s("businessId") businessId: String,
    @s("locationId") locationId: String,
    @t("status") status: String,
    @t("OrderBy") orderBy: String
  ):
      LiveData<Resource<List<Authorized>>>

  /**
   * Query keys are used exactly as written here: "StartDate" has a capital S and "endDate" does
   * not. Renaming either changes what the server receives.
   */
  @f_2("/ola/persons/reservable-locations/{businessId}/{locationId}/reservable-spaces/{spaceId}/is-slot-available")
  fun isSlotAvailable(
    @s("businessId") businessId: String,
    @s("locationId") locationId: String,
    @s("spaceId") spaceId: String,
    @t("StartDate") startDateTime: String,
    @t("endDate") endDateTime: String
  ): LiveData<Resource<Boolean>>

  @f_2("/ola/locations")
  fun searchLocations(
    @t("Keywords") keywords: String,
    @t("MaxResults") maxResults: Int
  ): LiveData<Resource<List<AuthorizedEntry>>>

  @f_2("/ola/locations/{businessId}/{locationId}/persons/search")
  fun searchPersons(
    @s("businessId") businessId: String,
    @s("locationId") locationId: String, @t("Criteria") criteria: String
  ): LiveData<Resource<List<Authorized>>>

  @f_2("ola/contents/{sourceApp}/{businessId}/{locationId}/brands")
  fun getBrandingContent(
    @s("businessId") businessId: String,
    @s("locationId") locationId: String, @s("sourceApp") sourceApp: String
  ):
      LiveData<Resource<BrandingContent>>

  @f_2("/ola/businesses/{businessId}/locations")
  fun getBusinessLocations(@s("businessId") businessId: String): LiveData<Resource<List<AuthLocation>>>

  @f_2("/ola/persons/reservable-locations")
  fun getReservableLocations(): LiveData<Resource<List<ReservableLocation>>>

  /**
   * This endpoint uses lowercase "startDate", unlike the capitalised "StartDate" in
   * getReservableTimes and isSlotAvailable.
   */
  @f_2("ola/space-reservations")
  fun getSpaceReservations(
    @t("startDate") startDate: String,
    @t("endDate") endDate: String
  ): LiveData<Resource<List<Reservation>>>

  @f_2("/ola/persons/reservable-locations/{businessId}/{locationId}/reservable-spaces/{spaceId}/reservable-times")
  fun getReservableTimes(
    @s("businessId") businessId: String,
    @s("locationId") locationId: String,
    @s("spaceId") spaceId: String,
    @t("StartDate") startDate: String
  ): LiveData<Resource<List<SpaceReservableTime>>>

  @f_2("/ola/persons/reservable-locations/{businessId}/{locationId}/reservable-spaces")
  fun getReservableSpaces(
    @s("businessId") businessId: String,
    @s("locationId") locationId: String
  ): LiveData<Resource<List<SpaceCM>>>

  @f_2("/ola/locations/{businessId}/{locationId}/location-hours")
  fun getLocationHours(
    @s("businessId") businessId: String,
    @s("locationId") locationId: String
  ): LiveData<Resource<List<LocationHours>>>

  @f_2("/ola/businesses/business-types")
  fun getBusinessTypes(): LiveData<Resource<List<BusinessTypes>>>

  @f_2("/ola/contents/review/posts")
  fun getReviewPosts(@t("status") status: String): LiveData<Resource<List<BusinessPost>>>

  /**
   * postId fills the path segment, while communityId travels as a query value.
   */
  @f_2("/ola/contents/review/posts/{postId}")
  fun getReviewPost(
    @s("postId") postId: String,
    @t("communityId") communityId: String
  ):
      LiveData<Resource<ContentInfo>>

  /**
   * Same path as getCommunityAccess. This one sends "Status" capitalised and reads the reply as
   * ApprovedCommunity items.
   */
  @f_2("/ola/communities/access-requests")
  fun getCommunityAccessRequests(@t("Status") status: String):
      LiveData<Resource<List<ApprovedCommunity>>>

  /**
   * Same path as getCommunityAccessRequests. This one sends lowercase "status" and reads the reply
   * as CommunityAccess items.
   */
  @f_2("/ola/communities/access-requests")
  fun getCommunityAccess(@t("status") status: String):
      LiveData<Resource<List<CommunityAccess>>>

  /**
   * Takes no identifier or body, so the request carries only the fixed path.
   */
  @b_2("assessment/Assessments")
  fun deleteAssessments(): LiveData<Resource<Void>>

  @o_2("/ola/entries")
  fun createEntry(@a personEntryParam: EntryPersonParams): LiveData<Resource<EntryPerson>>

  @o_2("/ola/subscriptions")
  fun createSubscription(@a params: SubscriptionParams): LiveData<Resource<Void>>

  @o_2("/ola/persons/decline")
  fun declinePersons(@a param: AuthenticatePerson): LiveData<Resource<Void>>

  @o_2("/ola/persons/revoke")
  fun revokePersons(@a param: AuthRequestPerson): LiveData<Resource<Void>>

  @o_2("/ola/persons/approve")
  fun approvePersons(@a param: AuthenticatePerson): LiveData<Resource<Void>>

  @o_2("/ola/persons/locations")
  fun authorizeLocation(@a param: AuthLocationParams): LiveData<Resource<AuthorizedEntry>>

  @o_2("/ola/persons/locations/primary")
  fun setPrimaryLocation(@a param: PrimaryLocationParams): LiveData<Resource<AuthorizedEntry>>

  @o_2("/ola/space-reservations")
  fun createSpaceReservation(@a param: SpaceReservationRequest): LiveData<Resource<SpaceReservation>>

  @o_2("ola/space-reservations/cancel")
  fun cancelSpaceReservation(@a param: CancelReservationParams): LiveData<Resource<Void>>

  /**
   * The body and the {communityId} path value are separate arguments; both are required.
   */
  @o_2("/ola/communities/{communityId}/publishers/update-status")
  fun updateCommunityPublishers(
    @a param: CommunityAccessBody,
    @s("communityId") communityId: String
  ):
      LiveData<Resource<Void>>

  /**
   * Unlike the other update calls, the reply is read as a String rather than Void.
   */
  @o_2("/ola/contents/review/posts/{postId}/update-status")
  fun updateContentReviewStatus(
    @s("postId") postId: String,
    @a params: ContentPostRequest
  ): LiveData<Resource<String>>

  @o_2("/assessment/Assessments/results")
  fun getAssessmentResults(@a param: AssessmentParams): LiveData<Resource<List<AssessmentStatus>>>

  /**
   * acr supplies the {sourceApp} segment; the Kotlin parameter name differs from the placeholder.
   */
  @f_2("/ola/contents/{sourceApp}/posts/{postId}")
  fun getContentInfo(
    @s("postId") postId: String,
    @s("sourceApp") acr: String
  ): LiveData<Resource<ContentInfo>>

  @f_2("/ola/contents/{sourceApp}/posts")
  fun getContentPosts(@s("sourceApp") acr: String): LiveData<Resource<List<ContentInfo>>>

  /**
   * The handbook calls below all take a caller-built full address and differ only in the type the
   * reply is read as.
   */
  @f_2
  fun getHandbook(@y url: String): LiveData<Resource<Handbook>>

  @f_2
  fun getCustomDynamicButtons(@y url: String): LiveData<Resource<CustomDynamicButtons>>

  @f_2
  fun getHandbookPage(@y url: String): LiveData<Resource<Handbook.Page>>

  @f_2
  fun getHandbookChildren(@y url: String): LiveData<Resource<Handbook.Page.Children>>

  /**
   * Read as an Array rather than a List, unlike the other collection results here.
   */
  @f_2
  fun getAffiliatedPersons(@y url: String): LiveData<Resource<Array<AffiliatedPerson>>>

  @f_2
  fun getRelationshipTypes(@y url: String): LiveData<Resource<List<RelationshipTypes>>>

  @f_2("/entry/person-passes")
  fun getPersonEntryPasses(): LiveData<Resource<List<PersonEntryCode>>>

  @f_2("/ola/v4/authentications/token")
  fun getV4Token(): LiveData<Resource<V4Token>>

  @f_2("/ola/v4/contacts")
  fun getV4Contacts(): LiveData<Resource<V4Contacts>>

  @o_2("/experience/Experience/ProcessOnboardedPeople")
  fun processOnboardedPeople(@a authParams: AuthorizeNewUserRequestBody):
      LiveData<Resource<AuthorizeNewUserResponse>>

  @o_2("/experience/Experience/GetPropertyTenants")
  fun getPropertyTenants(@a tenantDirectoryParams: TenantDirectoryParams):
      LiveData<Resource<List<TenantDirectory>>>

  @f_2("experience/Experience/GetUnauthorizedPeople")
  fun getUnauthorizedPeople(): LiveData<Resource<List<NewUsersList>>>
}
