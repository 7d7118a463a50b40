/*
 * Asks the home activity to request pending authorization each time the observed value is true.
 * False does nothing, and a non-Boolean value makes the cast throw.
 */
package app.assessment

import androidx.lifecycle.Observer
import com.elsavo.experience.ui.home.HomeActivity

class HomeObserver(private val activity: HomeActivity) : Observer<Any> {
    override fun onChanged(refreshHome: Any) {
        val a = activity
        if (refreshHome as Boolean) {
            a.requestPendingAuthorization()
        }
    }
}
