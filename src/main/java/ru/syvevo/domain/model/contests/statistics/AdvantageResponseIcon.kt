/*
 * Wraps an optional icon data object for parceling by writing a 0/1 flag and, when present, the
 * nested data right after it; createFromParcel reads the flag and passes the parcel on to
 * AdvantageResponseIconData's CREATOR only when the flag is 1.
 */
package ru.syvevo.domain.model.contests.statistics

import android.os.Parcel
import android.os.Parcelable

data class AdvantageResponseIcon(
    val data: AdvantageResponseIconData?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvantageResponseIcon> {

            override fun createFromParcel(parcel: Parcel): AdvantageResponseIcon {
                return AdvantageResponseIcon(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        AdvantageResponseIconData.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            // Part of the Creator contract for typed arrays; every slot starts null and is filled
            // by the caller.
            override fun newArray(size: Int): Array<AdvantageResponseIcon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
