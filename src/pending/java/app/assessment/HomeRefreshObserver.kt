package app.assessment

import androidx.lifecycle.Observer
import com.elsavo.experience.ui.home.HomeActivity

class HomeRefreshObserver(private val activity: HomeActivity) : Observer<Boolean> {
    override fun onChanged(refreshTodo: Boolean) {
        val a = activity
        if (refreshTodo) {
            a.observeTodoList()
        }
    }
}
