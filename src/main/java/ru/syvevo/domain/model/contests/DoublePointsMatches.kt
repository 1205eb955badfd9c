/*
 * Wraps a list of DoublePointsMatch and parcels it as a count followed by each match's own parcel
 * form.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

data class DoublePointsMatches(
    val data: List<DoublePointsMatch>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ArrayList<DoublePointsMatch>().apply {
            // The count comes first. Each match then reads its own flags and payloads in turn, so
            // entries must be decoded in the order they were written.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(DoublePointsMatch.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only 0, and reading it back gives an empty list.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoublePointsMatches> {
        override fun createFromParcel(parcel: Parcel): DoublePointsMatches {
            return DoublePointsMatches(parcel)
        }

        override fun newArray(size: Int): Array<DoublePointsMatches?> {
            return arrayOfNulls(size)
        }
    }
}
