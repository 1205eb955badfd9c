/*
 * Holds a season id and name and makes them Parcelable, writing and reading id then name in that
 * order.
 */
package ru.syvevo.domain.model.matches

import android.os.Parcel
import android.os.Parcelable

data class UISeason(
    val id: Int = 0,
    val name: String = ""
) : Parcelable {
    /**
     * The !! holds because writeToParcel only ever writes the non-null name; a parcel without that
     * string would throw a NullPointerException here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UISeason> {
        override fun createFromParcel(parcel: Parcel): UISeason {
            return UISeason(parcel)
        }

        override fun newArray(size: Int): Array<UISeason?> {
            return arrayOfNulls(size)
        }
    }
}
