/*
 * Pairs a business type identifier with its name, both nullable.
 */
package com.elsavo.sdk.common.models.contactless.response

data class BusinessTypes (
    val businessTypeId: String?,
    val name: String?
)
