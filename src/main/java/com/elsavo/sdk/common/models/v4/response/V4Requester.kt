/*
 * Describes one requester's contact, property, building, floor and suite, together with permission
 * flags and base URIs; every field is nullable.
 */
package com.elsavo.sdk.common.models.v4.response

/**
 * Equality and hashing cover all sixteen fields, and a null permission flag stays distinct from
 * false.
 */
data class V4Requester (
    val contactId: Int?,
    val contactIntegrationId: String?,
    val propertyIntegrationId: String?,
    val servicePortalBaseUri: String?,
    val tenantWebsiteId: Int?,
    val workOrderApiBaseUri: String?,
    val canMakeVisits: Boolean?,
    val canMakeReservations: Boolean?,
    val canMakeServiceRequests: Boolean?,
    val canApproveServiceRequests: Boolean?,
    val buildingIntegrationId: String?,
    val buildingName: String?,
    val floorIntegrationId: String?,
    val floor: String?,
    val suiteIntegrationId: String?,
    val suite: String?,
)
