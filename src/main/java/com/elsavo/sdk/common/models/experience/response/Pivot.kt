/*
 * Holds four nullable ints and makes them Parcelable so Android can pass a Pivot between
 * components. Each is written as flag 0 when null, or as flag 1 followed by the value, in the
 * order event_id, property_id, page_id, weight, and createFromParcel must read them in that same
 * order.
 */
package com.elsavo.sdk.common.models.experience.response

import android.os.Parcel
import android.os.Parcelable

data class Pivot(
    var event_id: Int?,
    var property_id: Int?,
    val page_id: Int?,
    val weight: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Pivot> {
        /**
         * For each field the flag is read first, and a 0 yields null without consuming a value.
         */
        override fun createFromParcel(parcel: Parcel): Pivot {
            // Nullable ints are stored as a presence flag followed by the value.
            return Pivot(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Pivot?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (event_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // event_id is a var, so Kotlin won't smart-cast it after the null check, and !! is
            // needed.
            parcel.writeInt(event_id!!)
        }
        if (property_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(property_id!!)
        }
        if (page_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page_id)
        }
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
    }
}
