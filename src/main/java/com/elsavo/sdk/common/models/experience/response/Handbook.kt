/*
 * Models a handbook response as nested nullable data: a Handbook holds pages, each Page holds
 * Children, and Children nest recursively to any depth. Every field is nullable, so readers must
 * handle a missing value at each level.
 */
package com.elsavo.sdk.common.models.experience.response

data class Handbook(
    val created_at: String?,
    val created_by: Int?,
    val id: Int?,
    val name: String?,
    val pages: List<Page?>?,
    val property_id: Long?,
    val published: Int?,
    val updated_at: String?,
    val updated_by: Int?,
    val icon: String?,
) {
    /**
     * Unlike Children, parent_id is typed Any? and title and icon_url are var; reassigning either
     * changes equals and hashCode, since a data class derives both from its constructor
     * properties.
     */
    data class Page(
        val body: String?,
        val html_page: String?,
        val children: List<Children?>?,
        val created_at: String?,
        val created_by: Int?,
        val handbook_id: Int?,
        val id: Int?,
        val key: Int?,
        val parent_id: Any?,
        val published: Int?,
        var title: String?,
        val name: String?,
        val updated_at: String?,
        val updated_by: Int?,
        val value: String?,
        val weight: Int?,
        val company_id: Int?,
        val external_url: String?,
        var icon_url: String?,
        val icon: String?,
        val pivot: Pivot?,
        val page_id: Int?,
        val property_id: Long?,

        ) {
        /**
         * Children refers to itself through children, so a whole tree is built from this one type.
         */
        data class Children(
            val body: String?,
            val html_page: String?,
            val children: List<Children?>?,
            val created_at: String?,
            val created_by: Int?,
            val handbook_id: Int?,
            val id: Int?,
            val key: Int?,
            val parent_id: Int?,
            val published: Int?,
            val title: String?,
            val updated_at: String?,
            val updated_by: Int?,
            val value: String?,
            val weight: Int?
        )
    }
}
