/*
 * Holds a relationship type's id, name and sequence, each nullable; only id is mutable.
 */
package com.elsavo.sdk.common.models.minors.response

data class RelationshipTypes(
    var id: String?,
    val name: String?,
    val sequence: Int?
)
