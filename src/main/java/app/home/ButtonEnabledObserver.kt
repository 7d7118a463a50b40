/*
 * Enables or disables the home fragment's action button from each emitted Boolean.
 */
package app.home

import androidx.lifecycle.Observer

class ButtonEnabledObserver(private val owner: HomeFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        owner.binding.actionButton.isEnabled = value as Boolean
    }
}
