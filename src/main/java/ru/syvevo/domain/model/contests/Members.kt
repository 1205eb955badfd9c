/*
 * Parcels a list of Member as a size followed by each member's fields, written by
 * Member.writeToParcel and read back with Member.createFromParcel.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

data class Members(
    val data: List<Member>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<Member>().apply {
            val size: Int = parcel.readInt()
            for(i in 0 until size) {
                add(Member.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come before the items because the reading loop runs only that many times.
        parcel.writeInt(data.size)
        for(member in data) {
            member.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Members> {
        override fun createFromParcel(parcel: Parcel): Members {
            return Members(parcel)
        }

        override fun newArray(size: Int): Array<Members?> {
            return arrayOfNulls(size)
        }
    }

}
