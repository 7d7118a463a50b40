/*
 * Holds one request record from an experience response as a flat set of values, each nullable and
 * defaulting to null so a partly filled record can still be built.
 */
package com.elsavo.sdk.common.models.experience.response

/**
 * As a data class it compares and copies by all eighteen values; requestDate is kept as plain
 * text, and statusCode is the only numeric field, separate from the text status.
 */
data class RequestList(val requestTypeRefNum : String? = null,
                       val propertyRefNum : String? = null,
                       val description : String? = null,
                       val tenantRefNum : String? = null,
                       val requesterRefNum : String? = null,
                       val buildingName : String? = null,
                       val suite: String? = null,
                       val tenantName : String? = null,
                       val buildingRefNum : String? = null,
                       val propertyName : String? = null,
                       val requestTypeDescription : String? = null,
                       val requesterName : String? = null,
                       val requestDate : String? = null,
                       val locationRefNum : String? = null,
                       val floor : String? = null,
                       val workOrderRefNum :String? = null,
                       val status :String? = null,
                       val statusCode : Int? = null
)
