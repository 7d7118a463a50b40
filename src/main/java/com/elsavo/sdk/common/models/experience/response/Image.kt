/*
 * Holds one image record with nullable fields and makes it Parcelable so Android can pass it
 * between components. writeToParcel and CREATOR must handle the fields in the same order:
 * created_at, id, event_id, post_id, updated_at, url, weight.
 */
package com.elsavo.sdk.common.models.experience.response

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val created_at: String?,
    val id: Int?,
    val event_id: Int?,
    val post_id: Int?,
    val updated_at: String?,
    val url: String?,
    val weight: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Image> {
        /**
         * Rebuilds an Image by reading values in exactly the order writeToParcel wrote them, so
         * any mismatch misaligns every later field.
         */
        override fun createFromParcel(parcel: Parcel): Image {
            // Nullable ints are stored as a presence flag followed by the value.
            return Image(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable int is written as 0 alone when null, or as 1 followed by the value, so id = 7
     * writes 1, 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (event_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(event_id)
        }
        if (post_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(post_id)
        }
        parcel.writeString(updated_at)
        parcel.writeString(url)
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
    }
}
