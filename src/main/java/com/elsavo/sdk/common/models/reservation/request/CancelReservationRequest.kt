/*
 * Bundles four nullable identifiers for the business, person, reservation and space involved.
 */
package com.elsavo.sdk.common.models.reservation.request

data class CancelReservationRequest(
    val businessId: String?,
    val personId: String?,
    val reservationId: String?,
    val spaceId: String?
)
