package com.elsavo.experience.ui.request.create

/**
 * Prefill state shared by the create-request and location screens; leaving either one clears it.
 * The screens store no prefill values in it, so there is nothing to clear.
 */
object CreateNewWorRequestObject {
    fun clearPrefillData() {
    }
}
