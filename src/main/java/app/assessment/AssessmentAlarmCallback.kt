/*
 * Watches assessment results and, after a passing result, sets an exact wake-up alarm for the
 * moment the current person's assessment expires. On a non-empty success it first hands the list
 * to the activity's view model, then turns each matching validUntil text into a Calendar time and
 * schedules a broadcast to ConnectivityReceiver. The alarm manager, intent and pending intents are
 * written into shared UiUtils fields.
 */
package app.assessment

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Observer
import app.env.switcher.UiUtils
import app.net.base.ApiErrorResponse
import app.net.base.ApiLoadingResponse
import app.net.base.ApiSuccessResponse
import app.net.base.Resource
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.broadcasters.ConnectivityReceiver
import com.elsavo.experience.ui.home.WebViewActivity
import com.elsavo.experience.utils.enums.ASSESSMENT_TYPE
import com.elsavo.sdk.common.models.onescreen.response.AssessmentStatus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * result is compared with the uppercased pass name, so it must already be uppercase, such as
 * "PASS", for any alarm to be set.
 */
class AssessmentAlarmCallback (val activity: WebViewActivity, val result: String) : Observer<Resource<List<AssessmentStatus>>> {

    /**
     * A null resource matches no branch and is ignored.
     */
    override fun onChanged(responseList: Resource<List<AssessmentStatus>>?) {
        when (responseList) {
            is ApiSuccessResponse -> {
                // A null or empty body skips both saving and scheduling.
                if (responseList.body.isNullOrEmpty().not()) {
                    activity.viewModel.saveAssessmentResults(responseList.body)

                    if (result == ASSESSMENT_TYPE.pass.name.uppercase(Locale.getDefault())) {


                        for ((counter, assessment) in (responseList.body.withIndex())) {
                            // Only entries for the activity's person get an alarm; the others are
                            // saved but not scheduled.
                            if (assessment.personId == activity.personId) {
                                val personId = assessment.personId
                                val expireDate =  assessment.validUntil
                                if (expireDate != null) {
                                    // reformat the expiry date so that its parts can be split on "/"
                                    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                                    // For example "2030-05-17T14:30:00" becomes
                                    // "2030/05/17/14/30/00" and splits into six parts, year
                                    // through second. Both formats use the default time zone, so
                                    // the time is read as local. Text that doesn't match the
                                    // parser throws ParseException out of onChanged.
                                    val dateTimes = SimpleDateFormat("yyyy/MM/dd/HH/mm/ss")
                                        .format(parser.parse(expireDate))
                                        .split("/")
                                    val expirationCal = Calendar.getInstance()
                                    // Starting from now leaves the milliseconds at their current
                                    // value, since only year through second are overwritten below.
                                    expirationCal.timeInMillis = System.currentTimeMillis()
                                    expirationCal.set(
                                        Calendar.YEAR,
                                        Integer.parseInt(dateTimes[0])
                                    )
                                    // Calendar months count from zero, so "05" becomes 4, which is
                                    // May.
                                    expirationCal.set(
                                        Calendar.MONTH,
                                        Integer.parseInt(dateTimes[1]) - 1
                                    )
                                    expirationCal.set(
                                        Calendar.DAY_OF_MONTH,
                                        Integer.parseInt(dateTimes[2])
                                    )
                                    expirationCal.set(
                                        Calendar.HOUR_OF_DAY,
                                        Integer.parseInt(dateTimes[3])
                                    )
                                    expirationCal.set(
                                        Calendar.MINUTE,
                                        Integer.parseInt(dateTimes[4])
                                    )
                                    expirationCal.set(
                                        Calendar.SECOND,
                                        Integer.parseInt(dateTimes[5])
                                    )
                                    val applicationContext = activity.applicationContext
                                    val triggerAtMillis = expirationCal.timeInMillis

                                    // schedule a broadcast to the ConnectivityReceiver when the assessment expires
                                    UiUtils.alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                    UiUtils.intent = Intent(applicationContext, ConnectivityReceiver::class.java)
                                    UiUtils.intent.putExtra("com.angussystems.connect100peachtree.alarm.manager.person.id", personId)
                                    UiUtils.intent.action = "com.angussystems.connect100peachtree.ALARM_MANAGER"
                                    UiUtils.intent.flags = Intent.FLAG_RECEIVER_FOREGROUND
                                    // The request code is the entry's index in the whole list.
                                    // Different indexes get separate pending intents, while the
                                    // same index with the same action and receiver reuses one, and
                                    // FLAG_UPDATE_CURRENT swaps in the new extras.
                                    val broadcast = PendingIntent.getBroadcast(
                                        applicationContext,
                                        counter,
                                        UiUtils.intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT
                                    )
                                    UiUtils.pendingIntent = broadcast
                                    // Every scheduled broadcast is appended to the shared list,
                                    // while UiUtils.pendingIntent holds only the latest.
                                    UiUtils.pendingIntents.add(broadcast)
                                    // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the
                                    // wall-clock time even while the device is idle, and a time
                                    // already past fires at once. Setting the same pending intent
                                    // again replaces its earlier alarm.
                                    UiUtils.alarmManager.setExactAndAllowWhileIdle(
                                        AlarmManager.RTC_WAKEUP,
                                        triggerAtMillis,
                                        UiUtils.pendingIntent
                                    )

                                }
                            }
                        }

                    }
                }
            }

            is ApiErrorResponse -> Log.d("WebView", activity.resources.getString(R.string.generic_error_message))
            is ApiLoadingResponse -> Log.d("WebView", activity.resources.getString(R.string.generic_error_message))
        }
    }
}
