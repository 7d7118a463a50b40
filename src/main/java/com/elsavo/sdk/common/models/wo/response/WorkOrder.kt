/*
 * Holds one work order from a response, with every field nullable and defaulting to null, so a
 * record missing any field still builds.
 */
package com.elsavo.sdk.common.models.wo.response

/**
 * Equality, hashing and copy cover all eighteen properties; requestDate stays unparsed text, and
 * statusCode is the only numeric field besides the textual status.
 */
data class WorkOrder (
    val requestTypeRefNum: String? = null,
    val propertyRefNum: String? = null,
    val description: String? = null,
    val tenantRefNum: String? = null,
    val requesterRefNum: String? = null,
    val buildingName: String? = null,
    val suite: String? = null,
    val tenantName: String? = null,
    val buildingRefNum: String? = null,
    val propertyName: String? = null,
    val requestTypeDescription: String? = null,
    val requesterName: String? = null,
    val requestDate: String? = null,
    val locationRefNum: String? = null,
    val floor: String? = null,
    val workOrderRefNum: String? = null,
    val status: String? = null,
    val statusCode: Int? = null
)
