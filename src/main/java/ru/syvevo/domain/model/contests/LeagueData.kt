/*
 * Holds an optional long id and optional LeagueDataAttributes, and is both serializable and
 * parcelable. A 0/1 flag is written before each field so nulls survive the parcel round trip.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class LeagueData(
    val id: Long?,
    val attributes: LeagueDataAttributes?
) : Serializable, Parcelable {
    /**
     * Fields are read in write order: the id flag and long, then the attributes flag and its
     * nested data. For example, 1, 42, 0 gives id 42 and null attributes.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else LeagueDataAttributes.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The id is a Long, so it takes a long slot, unlike the int id in DoublePointsMatch.
            parcel.writeLong(id)
        }
        if (attributes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeagueData> {
        override fun createFromParcel(parcel: Parcel): LeagueData {
            return LeagueData(parcel)
        }

        override fun newArray(size: Int): Array<LeagueData?> {
            return arrayOfNulls(size)
        }
    }
}
