/*
 * Makes the home activity observe its to-do list again each time the observed value is true; false
 * does nothing.
 */
package app.assessment

import androidx.lifecycle.Observer
import com.elsavo.experience.ui.home.HomeActivity

class HomeRefreshObserver(private val activity: HomeActivity) : Observer<Any> {
    override fun onChanged(refreshTodo: Any) {
        val a = activity
        if (refreshTodo as Boolean) {
            a.observeTodoList()
        }
    }
}
