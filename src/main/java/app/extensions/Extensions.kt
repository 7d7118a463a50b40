@file:JvmName("Extensions")

package app.extensions

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar

/**
 * Observes liveData for as long as owner is at least started.
 */
fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
    liveData.observe(owner, observer)
}

/**
 * observeLiveData in the extension form some Kotlin callers use.
 */
@JvmName("observeLiveDataOn")
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: Observer<in T>) =
    observeLiveData(this, owner, observer)

/**
 * Shows message in a Snackbar on this view; duration is a Snackbar length constant.
 */
fun View.showSnackbar(message: String, duration: Int) {
    Snackbar.make(this, message, duration).show()
}

/**
 * Density-independent pixels to whole screen pixels.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
