/*
 * Wraps an optional LeagueData and supports both Java serialization and parceling. The parcel form
 * is a presence flag followed by the nested data when present.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class League(
    val data: LeagueData?
) : Serializable, Parcelable {
    /**
     * A flag of 0 gives a League with null data, and the nested LeagueData reader is never called.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else LeagueData.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<League> {
        override fun createFromParcel(parcel: Parcel): League {
            return League(parcel)
        }

        override fun newArray(size: Int): Array<League?> {
            return arrayOfNulls(size)
        }
    }
}
