/*
 * Declares the work-order integration endpoints: search, building and floor lookups, request
 * types, request detail, attachment upload and request creation. Every method returns
 * LiveData<Resource<...>> rather than Call. For that reason, the Retrofit instance that creates
 * this interface needs a registered call adapter factory that produces that type, since Retrofit's
 * built-in adapters do not.
 */
package app.workorder.api

import androidx.lifecycle.LiveData
import app.net.base.Resource
import com.elsavo.sdk.common.models.experience.request.CreateRequest
import com.elsavo.sdk.common.models.experience.response.RequestType
import com.elsavo.sdk.common.models.experience.response.ServiceReqWOResponse
import com.elsavo.sdk.common.models.experience.response.wodetails.ServiceRequestDetail
import com.elsavo.sdk.common.models.experience.response.wolocation.Floor
import com.elsavo.sdk.common.models.experience.response.wolocation.Location
import com.elsavo.sdk.common.models.wo.request.WoListRequest
import com.elsavo.sdk.common.models.wo.request.WoRequestTypeBody
import com.elsavo.sdk.common.models.wo.response.WorkOrder
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface WorkOrderApi {

    /**
     * The WoListRequest is serialized as the request body by whatever converter the Retrofit
     * instance has registered.
     */
    @POST("/wointegrationapi/requests/search")
    fun searchWorkOrders(@Body request: WoListRequest): LiveData<Resource<List<WorkOrder>>>

    /**
     * The leading slash makes the path absolute, so it replaces any path segment in the base URL
     * and keeps only the scheme and host.
     */
    @GET("/wointegrationapi/location/properties/{propertyRefNum}/buildings")
    fun getBuildings(
        @Path("propertyRefNum") propertyRefNum: String
    ): LiveData<Resource<List<Location>>>

    /**
     * The requester comes before the building in the URL. For example, requester R1 and building
     * B2 give /wointegrationapi/location/areas/requester/R1/B2. Path values are URL-encoded by
     * default.
     */
    @GET("/wointegrationapi/location/areas/requester/{requesterRefNum}/{buildingRefNum}")
    fun getFloors(
        @Path("requesterRefNum") requesterRefNum: String,
        @Path("buildingRefNum") buildingRefNum: String
    ): LiveData<Resource<List<Floor>>>

    @POST("/wointegrationapi/requests/requesttypesjson")
    fun getRequestTypes(@Body request: WoRequestTypeBody): LiveData<Resource<List<RequestType>>>

    /**
     * The work order reference comes first and the requester reference second, the reverse of the
     * order used by getFloors.
     */
    @GET("/wointegrationapi/requests/{workOrderRefNum}/{requesterRefNum}")
    fun getServiceRequestDetail(
        @Path("workOrderRefNum") workOrderRefNum: String,
        @Path("requesterRefNum") requesterRefNum: String): LiveData<Resource<ServiceRequestDetail>>

    @Multipart
    @POST("/wointegrationapi/attachments/upload/{workOrderRefNum}/{requesterRefNum}")
    fun uploadAttachment(@Part file: MultipartBody.Part,
                         @Path("workOrderRefNum") workOrderRefNum: String,
                         @Path("requesterRefNum") requesterRefNum: String): LiveData<Resource<Void>>
    /**
     * Posts the CreateRequest body and wraps the returned ServiceReqWOResponse in the same
     * LiveData<Resource> form as the other endpoints.
     */
    @POST("/wointegrationapi/requests/create")
    fun createRequest(@Body request: CreateRequest): LiveData<Resource<ServiceReqWOResponse>>


}
