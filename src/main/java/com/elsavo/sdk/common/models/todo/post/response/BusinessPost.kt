/*
 * Nested immutable data classes describe a post together with its community, location, author and
 * images, and every property is nullable, so any value may be absent and callers must null-check
 * before use; being data classes, they get value equality, copy and component functions, and no
 * behaviour of their own.
 */
package com.elsavo.sdk.common.models.todo.post.response

data class BusinessPost(
    val community: Community?,
    val location: Location?,
    val person: Person?,
    val post: Post?,
    val dateModified: String?,
    val status : String?,
    val communityPostId :String?
) {
    data class Community(
        val communityId: String?,
        val name: String?,
        val address: Address?
    )
    data class Location(
        val businessId: String?,
        val locationId: String?,
        val locationName: String?,
        val address: Address?,
        val isPublic:Boolean?
    )
    data class Person(
        val firstName: String?,
        val lastName: String?,
        val emailAddresses: List<EmailAddress>?
    )
    /**
     * Address is shared by both Community and Location, so a change to its fields affects both.
     */
    data class Address(
        val address1  : String?,
        val address2  : String?,
        val city: String?,
        val stateCode: String?
    )

    /**
     * primaryEmail is a nullable Boolean, so it has three states: true, false and null.
     */
    data class EmailAddress(
        val email: String?,
        val primaryEmail: Boolean?
    )

    /**
     * Post keeps its timestamps as plain strings, unparsed, alongside a separate timezone string.
     */
    data class Post(
        val createdAt: String?,
        val highlight: Boolean?,
        val images: List<Image>?,
        val localPublishDateTime: String?,
        val localUnPublishDateTime: String?,
        val postId: String?,
        val published: Boolean?,
        val timezone: String?,
        val title: String?,
        val body: String?,
        val utcPublishDateTime: String?,
        val utcUnPublishDateTime: String?,
        val completedAt: String?
    ) {
        /**
         * Image weight is held as a String.
         */
        data class Image(
            val createdAt: String?,
            val deletedAt: String?,
            val imageId: String?,
            val postId: String?,
            val src: String?,
            val updatedAt: String?,
            val url: String?,
            val weight: String?
        )
    }
}
