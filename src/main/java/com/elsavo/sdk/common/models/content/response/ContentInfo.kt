package com.elsavo.sdk.common.models.content.response

/**
 * Represents detailed content information.
 *
 * This class is used to store various details about the content, including its title, body, publication status, timing information, and images.
 */
data class ContentInfo(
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
    val completedAt: String?,
) {
    /**
     * Represents image data associated with the content.
     *
     * Each image entry contains metadata like creation and deletion timestamps, as well as identifiers and URLs for accessing the image.
     */
    data class Image(
        val createdAt: String?,
        val deletedAt: String?,
        val imageId: String?,
        val postId: String?,
        val src: String?,
        val updatedAt: String?,
        val url: String?,
        val weight: String?,
    )
}
