/*
 * Describes one service request: its location (property, building, floor, suite), requester,
 * tenant, request type, status and work order history, with every field nullable.
 */
package com.elsavo.sdk.common.models.experience.response.wodetails

/**
 * Attachments are typed as Any?, so callers must check the runtime type before using them.
 */
data class ServiceRequestDetail(
    val attachments: Any?,
    val buildingName: String?,
    val buildingRefNum: String?,
    val description: String?,
    val floor: String?,
    val locationRefNum: String?,
    val propertyName: String?,
    val propertyRefNum: String?,
    val requestDate: String?,
    val requestTypeDescription: String?,
    val requestTypeRefNum: String?,
    val requesterName: String?,
    val requesterRefNum: String?,
    val status: String?,
    val statusCode: Int?,
    val suite: String?,
    val tenantName: String?,
    val tenantRefNum: String?,
    val workOrderHistory: List<WorkOrderHistory>?,
    val workOrderRefNum: String?
)
