/*
 * Holds one person's authorization record, with all fields non-null strings except the nested
 * personCategory value, which carries the category.
 */
package com.elsavo.sdk.common.models.authorization.response

data class Authorization(
    val businessId: String,
    val dateModified: String,
    val email: String,
    val fullName: String,
    val locationId: String,
    val personId: String,
    val personCategory: personCategory,
    val phone: String,
    val status: String
)
