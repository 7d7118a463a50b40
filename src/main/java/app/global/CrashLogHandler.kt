package app.global

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import android.provider.Settings
import app.util.AppUtils
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * This is called in case the application crashes.<br></br><br></br>
 * All data is written into [Activity.openFileOutput].
 */
class CrashLogHandler
///////////////////////////////////////////////////////////////////////////////////////////////
/**
 * @param app the activity that created this handler
 * @param versionName App version
 */(
        /**
         * Activity that created this handler
         */
        private val app: Activity,
        /**
         * Application version we are running
         */
        private val versionName: String) : Thread.UncaughtExceptionHandler {
    /**
     * Handler to remember so we can pass control to default handler
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler?

    /**
     * Remember the previous handler and make sure the stack trace file exists
     */
    init {
        // Read once at construction, so build this before installing it as the default handler.
        // Otherwise it would delegate to itself.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Creating the file here means the header is written once, before any crash report.
        createStackTraceFile()
    }

    /**
     * This is called by the operating system in case the thread dies with an uncaught exception.
     *
     * @param t the Thread that has an uncaught exception
     * @param e the exception that was thrown
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        val arr = e.stackTrace
        /* make sure this file exists */
        createStackTraceFile()
        //time of crash
        var report = ""
        report = report + "Crash TIme - "
        val currentTime = System.currentTimeMillis()
        // Formats in the device's default locale and time zone.
        val sdf = SimpleDateFormat("dd/MM/yyyy - HH:mm:ss")
        val calender = Calendar.getInstance()
        calender.timeInMillis = currentTime
        val time = sdf.format(calender.time)
        report = report + time + "\n\n"

        //app version
        report = report + "App Version - " + versionName + '\n'

        //battery percentage
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver registers nothing and just returns the last sticky battery intent, or
        // null.
        val batteryStatus = app.registerReceiver(null, iFilter)
        val batteryPct = batteryStatus?.let {
            val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // For example, level 45 with scale 200 gives 22.5.
            level * 100 / scale.toFloat()
        }
        // If no battery intent was returned, the report shows "null".
        report = report + "Battery Percentage - " + batteryPct?.toDouble() + '\n'

        //airplane mode
        val isAirePlaneModeOn = Settings.System.getInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)
        report = report + "Airplane Mode - " + (if (isAirePlaneModeOn != 0) "ON" else "OFF") + '\n'

        //power saving mode
        val powerManager = app.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isPowerSavingModeOn = powerManager.isPowerSaveMode
        report = report + "Power saving Mode - " + (if (isPowerSavingModeOn) "ON" else "OFF") + "\n\n"

        //stack trace
        report = report + e.toString().trim { it <= ' ' } + "\n--------- Stack trace ---------\n\n"
        for (i in arr.indices) {
            report = report + arr[i].toString() + '\n'
        }
        report = report + "-------------------------------\n\n"

        //cause
        report = report + "--------- Cause ---------\n\n"
        // Only the direct cause is written; deeper causes in the chain are not.
        val cause = e.cause
        if (cause != null) {
            report = report + cause.toString().trim { it <= ' ' } + '\n'
            for (i in cause.stackTrace.indices) {
                report = report + cause.stackTrace[i].toString() + '\n'
            }
        }
        report = report + "-------------------------------\n\n"
        try {
            // MODE_APPEND adds each crash after earlier reports, and nothing here ever truncates
            // the file.
            app.openFileOutput("stack.trace", Context.MODE_APPEND).use { trace ->
                trace.write(report.toByteArray())
            }
        } catch (ioe: IOException) {
        }

        // Passing control on lets the platform finish the crash. If no handler was set before,
        // nothing further happens here.
        defaultHandler?.uncaughtException(t, e)
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Ensures that a file exists so the call to openFileOutput (with the append option)
     * will succeed.<br></br><br></br>
     * If the file doesn't exist it will be created.
     */
    fun createStackTraceFile() {
        try {
            // The header is written only when the file is first created, so it appears once at the
            // top, not per report.
            val iFileHandle = app.getFileStreamPath("stack.trace")
            if (!iFileHandle.exists()) {
                app.openFileOutput("stack.trace", Context.MODE_APPEND).use { outputStream ->
                    outputStream.write(AppUtils.getStackTraceFileHeader().toByteArray())
                }
            }
        } catch (ioe: IOException) {
        }

    }
}
