/*
 * Holds nullable sportId and leagueId plus leagueNameRu, and can be serialized or written to a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, or
 * reads shift onto the wrong values.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class LeagueDataAttributes(
    val sportId: Long?,
    val leagueId: Long?,
    val leagueNameRu: String?
): Serializable, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel has no nullable Long, so a 0/1 flag comes before each id. For example, a null
        // sportId writes only 0, while 5 writes 1 and then 5.
        if (sportId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(sportId)
        }
        if (leagueId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(leagueId)
        }
        dest.writeString(leagueNameRu)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeagueDataAttributes> {
        override fun createFromParcel(parcel: Parcel): LeagueDataAttributes {
            return LeagueDataAttributes(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<LeagueDataAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
