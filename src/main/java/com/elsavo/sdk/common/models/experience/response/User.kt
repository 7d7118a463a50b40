/*
 * Holds a user's name and email, plus ids and reference numbers linking them to a company,
 * property, building and tenant.
 */
package com.elsavo.sdk.common.models.experience.response

data class User(
    val buildingId: Int?,
    val buildingRefNum: String?,
    val companyId: Int?,
    val email: String?,
    val name: String?,
    val propertyId: Int?,
    val propertyRefNum: String?,
    val requesterRefNum: String?,
    val tenantId: Int?,
    val tenantName: String?,
    val tenantRefNum: String?
)
