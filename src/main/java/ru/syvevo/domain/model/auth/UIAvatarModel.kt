/*
 * Avatar id plus two URI strings, parcelled field by field in a fixed order.
 */
package ru.syvevo.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

data class UIAvatarModel (
    val id: Long = 0L,
    val thumbnailUri: String = "",
    val fullUri: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order long, thumbnailUri, fullUri must match createFromParcel's reads; swapping the
     * strings would swap the URIs.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(thumbnailUri)
        dest.writeString(fullUri)
    }

    companion object CREATOR : Parcelable.Creator<UIAvatarModel> {
        /**
         * The properties are non-null, so a null string read here throws.
         */
        override fun createFromParcel(parcel: Parcel): UIAvatarModel = UIAvatarModel(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UIAvatarModel?> = arrayOfNulls(size)
    }
}
