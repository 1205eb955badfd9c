/*
 * Carries a lineup country's id, image path and name through a Parcel. writeToParcel writes an int
 * and then two strings, and the Parcel constructor reached through CREATOR reads them back in that
 * order.
 */
package ru.syvevo.domain.model.lineups

import android.os.Parcel
import android.os.Parcelable

data class UILineupCountry(
    val id: Int,
    val imagePath: String,
    val name: String
) : Parcelable {
    /**
     * A null in either string slot makes the !! throw, so a parcel this reads must hold both
     * strings non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.imagePath)
        dest.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<UILineupCountry> {
        override fun createFromParcel(parcel: Parcel): UILineupCountry {
            return UILineupCountry(parcel)
        }

        override fun newArray(size: Int): Array<UILineupCountry?> {
            return arrayOfNulls(size)
        }
    }
}
