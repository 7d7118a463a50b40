/*
 * Pairs a tenant's name and GUID with its organization's id and name, all nullable.
 */
package com.elsavo.sdk.common.models.onboarding

data class AsglPropertyTenant(
    val organizationId: String?,
    val organizationName: String?,
    val tenantName: String?,
    val tenantGuid: String?
)
