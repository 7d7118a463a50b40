/*
 * Holds requesters in an ArrayList; each override below only forwards to ArrayList, so its
 * behaviour is unchanged.
 */
package com.elsavo.sdk.common.models.v4.response

class V4Contacts: ArrayList<V4Requester>(){
    /**
     * The lookup and remove-by-element overrides compare by data-class equality, so a different
     * instance with identical fields counts as a match.
     */
    override fun contains(element: V4Requester): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: V4Requester): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: V4Requester): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal requester and returns false when none matches.
     */
    override fun remove(element: V4Requester): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): V4Requester {
        return super.removeAt(index)
    }
}
