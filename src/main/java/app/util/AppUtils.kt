package app.util

import android.content.res.Resources
import android.os.Build

object AppUtils {

    /**
     * First lines of the crash log file: the device and its Android version.
     */
    fun getStackTraceFileHeader(): String =
        "Device - " + Build.MANUFACTURER + " " + Build.MODEL + '\n' +
                "Android - " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")\n\n"

    /**
     * A size in density-independent pixels as screen pixels, e.g. 400 on a 2x screen gives 800.
     */
    fun scaleSize(size: Int): Int = (size * Resources.getSystem().displayMetrics.density).toInt()
}
