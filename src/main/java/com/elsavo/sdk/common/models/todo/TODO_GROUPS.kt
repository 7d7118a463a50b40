package com.elsavo.sdk.common.models.todo

/**
 * Declaration order fixes ordinal and values() order; reordering entries changes both.
 */
enum class TODO_GROUPS {
    PERSON,
    COMMUNITY,
    POST
}
