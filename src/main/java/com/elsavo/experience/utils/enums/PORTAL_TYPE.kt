/*
 * Enumerates thirteen portal kinds as plain constants carrying no data; ordinals follow
 * declaration order.
 */
package com.elsavo.experience.utils.enums

enum class PORTAL_TYPE {
    VISITOR,
    RESERVATION,
    APPROVE_WO,
    VISITOR_LIST,
    RESERVATION_LIST,
    PASSWORD,
    TRANSIT,
    BUILDING_CUSTOM_PAGE,
    HANDBOOK,
    HEALTH_ASSESSMENT,
    OAUTH,
    PRIVACY_TERMS,
    HELP
}
