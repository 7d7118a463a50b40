package com.elsavo.experience.utils.enums

/**
 * Month names as shown in the reservation date picker; callers match them with name.
 */
enum class MONTH {
    January,
    February,
    March,
    April,
    May,
    June,
    July,
    August,
    September,
    October,
    November,
    December
}
