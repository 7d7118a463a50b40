package com.elsavo.experience.utils.enums

/**
 * Content item kinds, each with the type string the content carries.
 */
enum class ITEM_TYPE(val type: String) {
    Event("Event")
}
