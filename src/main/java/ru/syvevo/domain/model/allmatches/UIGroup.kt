/*
 * Carries a group's id and three names across Android process or component boundaries as a
 * Parcelable; writeToParcel writes the four fields in declaration order, and CREATOR must read
 * them back in exactly that order.
 */
package ru.syvevo.domain.model.allmatches

import android.os.Parcel
import android.os.Parcelable

data class UIGroup(
    val id: Int,
    val name: String?,
    val nameEn: String?,
    val nameRu: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(nameEn)
        parcel.writeString(nameRu)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIGroup> {
        override fun createFromParcel(parcel: Parcel): UIGroup {
            // nameRu is non-null, so the !! throws NullPointerException if the parcel holds null
            // in that slot.
            return UIGroup(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UIGroup?> {
            return arrayOfNulls(size)
        }
    }
}
