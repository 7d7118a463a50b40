/*
 * Carries a category id and name between Android components as a Parcelable, writing and reading
 * the fields in one fixed order.
 */
package com.elsavo.sdk.common.models.experience.response.discover

import android.os.Parcel
import android.os.Parcelable

data class Category(val id: Int?, val name: String?) : Parcelable {
    // The id is preceded by a presence flag: 0 means null, 1 means a value follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * The order must match the parcel constructor: flag, then the id if present, then the name;
     * any mismatch would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets the platform rebuild single instances and arrays through the Parcelable protocol.
     */
    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

}
