/*
 * Stores each emitted value, cast to Boolean, as titleHidden, then refreshes the activation
 * button.
 */
package app.home

import androidx.lifecycle.Observer

class AvailabilityObserver(private val owner: ProfileFragment) : Observer<Any> {
    override fun onChanged(availability: Any) {
        owner.titleHidden = availability as Boolean
        owner.updateActivationButton()
    }
}
