/*
 * Carries a lineup city's id and name through an Android Parcel, with writeToParcel and CREATOR
 * handling the two fields in the same order: int, then string.
 */
package ru.syvevo.domain.model.lineups

import android.os.Parcel
import android.os.Parcelable

/**
 * **ru**
 *
 * Модель lineups.city
 */
data class UILineupCity(
    val id: Int,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<UILineupCity> {
        override fun createFromParcel(parcel: Parcel): UILineupCity {
            // The !! throws if the string slot read back as null.
            return UILineupCity(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UILineupCity?> {
            return arrayOfNulls(size)
        }
    }
}
