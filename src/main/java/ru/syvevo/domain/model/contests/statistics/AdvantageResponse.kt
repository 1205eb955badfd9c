/*
 * Flattens one advantage entry into an Android Parcel and rebuilds it. id, attributes and status
 * are written in a fixed order that createFromParcel reads back in the same order, and the nested
 * attributes use their own writer and CREATOR.
 */
package ru.syvevo.domain.model.contests.statistics

import android.os.Parcel
import android.os.Parcelable

data class AdvantageResponse(
    val id: Long?,
    val attributes: AdvantageResponseAttributes?,
    val status: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeLong has no null form, so a 0/1 presence flag comes first; an id of 42 is
        // written as 1 then 42, and a null id as a single 0.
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
        // status is non-nullable and written last with no flag, matching the final readString in
        // createFromParcel, whose !! throws if null sits at that position.
        parcel.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvantageResponse> {

            override fun createFromParcel(parcel: Parcel): AdvantageResponse {
                return AdvantageResponse(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        AdvantageResponseAttributes.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AdvantageResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
