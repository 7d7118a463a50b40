/*
 * Clears the stored update-timer preference, so the key is absent and the next seeding check can
 * store a new deadline.
 */
package com.elsavo.experience.ui.base

import app.main.core.auth.storage.prefs.live.PreferenceLiveData

object AppUpdateTimerReset : () -> Unit {

    override fun invoke() {

        val updateTimePreference = PreferenceLiveData<Long>("pref_ola_app_update_timer_for_sp")
        updateTimePreference.clearPreference()

    }

}
