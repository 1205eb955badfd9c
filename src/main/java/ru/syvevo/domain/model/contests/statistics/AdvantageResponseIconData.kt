/*
 * Parcels an icon's id and attributes, each behind a 0/1 presence flag, and reads them back in the
 * same order, delegating the attributes to IconAttributes' own writer and CREATOR.
 */
package ru.syvevo.domain.model.contests.statistics

import android.os.Parcel
import android.os.Parcelable

data class AdvantageResponseIconData(
    val id: Long?,
    val attributes: IconAttributes?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id 7 with null attributes is written as 1, 7, 0; reading consumes the flag, the
        // long, then the second flag.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvantageResponseIconData> {

            // Reads must follow the write order exactly; the two flags are consumed by the two if
            // expressions in argument order.
            override fun createFromParcel(parcel: Parcel): AdvantageResponseIconData {
                return AdvantageResponseIconData(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        IconAttributes.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<AdvantageResponseIconData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
