/*
 * Handles Firebase Cloud Messaging callbacks. A message with a data payload becomes a Notification
 * that is written under a preference-backed live data key, but only while the app is allowed to
 * show notifications. Messages without data are only logged. Refreshed registration tokens are
 * posted to the live data registry.
 */
package com.elsavo.experience.utils

import android.util.Log

import app.main.core.auth.storage.prefs.live.PreferenceLiveData
import app.livedata.LiveDataRegistry

import com.elsavo.sdk.common.models.general.Notification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import androidx.core.app.NotificationManagerCompat

class FirebaseNotificationService: FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("FbNotificationService", "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d("FbNotificationService", "Message data payload: " + remoteMessage.data)
            val notificationHelper = NotificationManagerCompat.from(this)
            var logMessage = "Notification: Disabled"
            // When the user has turned notifications off for the app, nothing is stored and the
            // log keeps the Disabled text.
            if (notificationHelper.areNotificationsEnabled()) {
                (remoteMessage.data).let {
                    Log.d("FbNotificationService", "Short lived task is done.")
                    // Each field is a Map lookup on the data payload, so a key missing from the
                    // message gives null for that field instead of failing; the last argument is
                    // always true.
                    val notification = (Notification(it["first_name"], it["location_name"], it["auth_status"], it["push_category"], it["business_space_name"],
                            it["community_name"], it["community_address"], it["post_id"],  it["community_id"],  true))
                    PreferenceLiveData<Notification>("pref_ola_app_notification_for_sp").writePreference(notification)
                    logMessage =  "Notification: Enabled"
                }
            }
            Log.d("FbNotificationService", logMessage)
        }
    }


    override fun onNewToken(token: String) {
        Log.d("FbNotificationService", "Refreshed token: $token")
        // Publishes the refreshed token to the registry's listeners on channel 5
        (LiveDataRegistry.post(5, token))
    }
}
