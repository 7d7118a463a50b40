package app.todo.request

import androidx.lifecycle.Observer

    class BooleanResetObserver(private val owner: TodoRequestFragment) : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            if (value as Boolean) {
                owner.loadCommunityTodos(false)
            }
        }
    }
