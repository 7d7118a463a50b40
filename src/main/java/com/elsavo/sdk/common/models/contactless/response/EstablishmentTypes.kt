/*
 * Pairs a nullable establishment type name with its nullable integer id.
 */
package com.elsavo.sdk.common.models.contactless.response

data class EstablishmentTypes(
    val type: String?,
    val id: Int?
)
