/*
 * Stores each Boolean as lorvoTorEnabled; false also hides the pulse, and true leaves it as it is.
 */
package app.home

import androidx.lifecycle.Observer

class PendingFlagObserver(private val owner: HomeFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        owner.lorvoTorEnabled = value as Boolean
        if (!owner.lorvoTorEnabled!!)
            owner.setPulseVisible(owner.lorvoTorEnabled!!)
    }
}
