/*
 * Pairs a property reference with a sort priority; both are nullable strings.
 */
package com.elsavo.sdk.common.models.experience.request

data class SortType(
        val propertyRef: String?,
        val sortPriority: String?
)
