/*
 * Holds a requester's profile with every field nullable, so callers must handle any value being
 * absent; the building, floor and suite location is grouped in the nested BaseArea.
 */
package com.elsavo.sdk.common.models.experience.response

/**
 * As a data class, equality, hashCode and copy cover all twenty-one constructor properties, with
 * baseArea compared by its own data-class equality.
 */
data class Requester(
    val baseArea: BaseArea?,
    val canMakeRequests: Boolean?,
    val canMakeReservations: Boolean?,
    val canMakeVisits: Boolean?,
    val companyId: Int?,
    val email: String?,
    val isActive: Boolean?,
    val name: String?,
    val propertyId: Long?,
    val propertyRefNum: String?,
    val requesterRefNum: String?,
    val servicePortalLoginUrl: String?,
    val servicePortalForgotPasswordUrl: String?,
    val tenantName: String?,
    val tenantRefNum: String?,
    val image: String?,
    val isAdministrator: Boolean?,
    val isAuthorizer: Boolean?,
    val organizationId: Long?,
    val personId: Long?,
    val verificationStatus: Int?
) {
    /**
     * Pairs each building, floor and suite name with its reference number; all six may be null.
     */
    data class BaseArea(
        val buildingName: String?,
        val buildingRefNum: String?,
        val floor: String?,
        val floorRefNum: String?,
        val suite: String?,
        val suiteRefNum: String?
    )
}
