/*
 * Parcels the list of advantage entries, using a leading flag to tell a null list from an empty
 * one, then writing the size followed by each entry in order.
 */
package ru.syvevo.domain.model.contests.statistics

import android.os.Parcel
import android.os.Parcelable

data class AdvantagesResponse(
    val data: List<AdvantageResponse>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Two entries give 1, 2, entry0, entry1; an empty list gives 1, 0 and reads back as an
            // empty list, not null.
            parcel.writeInt(data.size)
            data.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvantagesResponse> {

            override fun createFromParcel(parcel: Parcel): AdvantagesResponse {
                return AdvantagesResponse(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // List(size) calls the creator once per index in ascending order, so
                        // entries come back in the order they were written.
                        List(size) {
                            AdvantageResponse.CREATOR.createFromParcel(parcel)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<AdvantagesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
