/*
 * Enumerates eleven navigation targets as plain constants with no attached data.
 */
package com.elsavo.experience.utils.enums

enum class NAVIGATION{
    REQUEST_LIST,
    BUILDING,
    USER_DETAIL,
    DIRECTORY,
    LOCATION_CHANGE,
    NEW_USER_LIST,
    SCAN,
    ADD_MINOR,
    MINOR_SELECTION,
    QRCODE,
    BUSINESS_SELECTION
}
