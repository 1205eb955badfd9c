/*
 * Serializes the display attributes of an advantage to a Parcel and rebuilds them, with
 * writeToParcel and createFromParcel walking the eight fields in the same order. Strings go
 * straight through writeString, which accepts null, while the two Ints and the icon carry a 0/1
 * presence flag. Any change to order or flags must be mirrored on both sides, or later fields are
 * read from the wrong offset.
 */
package ru.syvevo.domain.model.contests.statistics

import android.os.Parcel
import android.os.Parcelable

data class AdvantageResponseAttributes(
    val shortDescription: String?,
    val tooltip: String?,
    val cardTitle: String?,
    val description: String?,
    val pointsCount: Int?,
    val task: String?,
    val priority: Int?,
    val icon: AdvantageResponseIcon?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shortDescription)
        parcel.writeString(tooltip)
        parcel.writeString(cardTitle)
        parcel.writeString(description)
        // An Int needs a flag because writeInt has no null form: pointsCount 5 is written as 1, 5,
        // and null as a single 0.
        if (pointsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pointsCount)
        }
        parcel.writeString(task)
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        // The icon's fields follow inline after its flag, written by AdvantageResponseIcon itself
        // and read back through its CREATOR.
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvantageResponseAttributes> {

            override fun createFromParcel(parcel: Parcel): AdvantageResponseAttributes {
                // Arguments are evaluated top to bottom, so each readString or readInt here
                // consumes exactly the slot its field was written to.
                return AdvantageResponseAttributes(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        AdvantageResponseIcon.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<AdvantageResponseAttributes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
