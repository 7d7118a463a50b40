/*
 * Gives back the same wrapped fragment on every call, acting as a producer.
 */
package app.home

import androidx.fragment.app.Fragment

class ProfileFragmentOwnerFunction(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
