/*
 * Calls loadCommunityTodos(false) on the owning fragment whenever the observed value is true; a
 * null or non-Boolean value makes the cast throw.
 */
package app.todo.request

import androidx.lifecycle.Observer

    class BooleanResetObserver(private val owner: TodoRequestFragment) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            if (value as Boolean) {
                owner.loadCommunityTodos(false)
            }
        }
    }
