/*
 * Response models for a business and a space; every field is nullable, so missing values come
 * through as null.
 */
package com.elsavo.sdk.common.models.todo.personauth.response

data class Business(
    val businessId: String?,
    val name: String?,
    val businessTypeId: String?,
    val phoneNumber: String?,
    val manageEmployee: Boolean?,
    val managePublic: Boolean?,
    val manageVisitor: Boolean?,
    val isOwner: Boolean?
) {
    /**
     * Space stores both locationId and locationName next to its own id.
     */
    data class Space(
        val spaceId: String?,
        val locationId: String?,
        val spaceName: String?,
        val active: Boolean?,
        val locationName : String?
    )
}
