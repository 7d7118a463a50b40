/*
 * Content is a parcelable data model of a content item, with mostly nullable fields and nested
 * Link, Pivot, Category and Image objects. The Parcel constructor and writeToParcel must handle
 * the fields in exactly the same order, because a Parcel is read back as a plain sequential
 * stream. Nullable Ints and nested objects are preceded by a 0 or 1 presence flag, and object
 * lists add an element count after that flag. The CREATOR companion turns a Parcel back into a
 * Content through that constructor.
 */
package com.elsavo.sdk.common.models.experience.response

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.sdk.common.models.experience.response.discover.Category

data class Content (

    var id : Int?,
    var company_id : Int?,
    var title : String?,
    var headline : String?,
    var short_description : String?,
    var body : String?,
    var link : Link?,
    var tags : String?,
    var published : Int?,
    var created_by : Int?,
    var created_at : String?,
    var updated_at : String?,
    var weight : Int?,
    var type : String?,
    var model : String?,
    var pivot : Pivot?,
    var categories : List<Category>?,
    var comments : List<String>?,
    var images : List<Image>?,
    var location : String?,
    var start : String?,
    var end : String?,
    var recurring : Int?,
    var recurring_parent_id : String?,
    var featured_id : Int?,
    var featured_type : String?,
    var index : Int?,
    var icon : String?,
    var color : String?
):Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each presence flag is read just before
     * its value; for example, a null id leaves only a 0 in the stream, and the next readInt is
     * already company_id's flag. For the categories and images lists, the range is built once, so
     * the element count is read a single time before the loop.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else parcel.readInt(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else Link.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else Pivot.CREATOR.createFromParcel(parcel),
        if (parcel.readInt()==0) null else ArrayList<Category>().apply { for (i in 0 until parcel.readInt()) {add(Category.CREATOR.createFromParcel(parcel))} },
        parcel.createStringArrayList(),
        if (parcel.readInt()==0) null else ArrayList<Image>().apply { for (i in 0 until parcel.readInt()) {add(Image.CREATOR.createFromParcel(parcel))} },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that needs flagging.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go in directly because writeString records null itself, while Ints and objects need
     * the explicit flag that the constructor checks.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id = 5 writes 1 then 5, while a null id writes just 0.
        if (id==null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt(id!!)}
        if (company_id==null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt(company_id!!)}
        parcel.writeString(title)
        parcel.writeString(headline)
        parcel.writeString(short_description)
        parcel.writeString(body)
        // Link's two strings are written inline rather than through writeParcelable, which is why
        // the constructor calls Link.CREATOR.createFromParcel directly after the flag.
        if (link == null) {parcel.writeInt(0)} else {parcel.writeInt(1);link?.writeToParcel(parcel,flags)}
        parcel.writeString(tags)
        if (published==null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt(published!!)}
        if (created_by==null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt(created_by!!)}
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        if (weight==null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt(weight!!)}
        parcel.writeString(type)
        parcel.writeString(model)
        if (pivot==null) {parcel.writeInt(0)} else {parcel.writeInt(1);pivot?.writeToParcel(parcel,flags)}
        // With two categories this writes 1, 2, then each Category's own fields in turn; an empty
        // list writes 1, 0 and is read back as an empty list, not null.
        if (categories==null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt(categories!!.size)
            for(i in categories!!.indices){ categories!![i].writeToParcel(parcel, flags)}}
        // writeStringList handles a null list itself, and createStringArrayList in the constructor
        // reads that form back.
        parcel.writeStringList(comments)
        if (images==null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt(images!!.size)
            for(i in images!!.indices) images!![i].writeToParcel(parcel,flags)}
        parcel.writeString(location)
        parcel.writeString(start)
        parcel.writeString(end)
        if (recurring==null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt(recurring!!)}
        parcel.writeString(recurring_parent_id)
        if (featured_id==null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt(featured_id!!)}
        parcel.writeString(featured_type)
        if (index==null) {parcel.writeInt(0)} else {parcel.writeInt(1);parcel.writeInt(index!!)}
        parcel.writeString(icon)
        parcel.writeString(color)
    }

    /**
     * Link holds a nullable title and href and is written in that same order, title before href.
     */
    data class Link(val title : String?, val href : String?) : Parcelable{

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(href)
        }

        /**
         * Content's Parcel constructor uses this CREATOR to rebuild an inline Link after reading
         * its presence flag.
         */
        companion object CREATOR : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                return Link(parcel)
            }

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android finds this CREATOR when it rebuilds Content objects from a Parcel, and newArray
     * supplies arrays for typed array reads.
     */
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content = Content(parcel)

        override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
    }
}
