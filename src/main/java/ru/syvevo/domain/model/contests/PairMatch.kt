/*
 * Describes a match between a home and an away PairMatchInfo side, and supports both
 * java.io.Serializable and Parcelable. In the parcel layout, the nullable Long id goes behind a
 * 0/1 flag, then beginAt, status and slug are written as strings, then each side goes behind its
 * own flag. The Parcel constructor reads the same sequence, so both sides must change together.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PairMatch(
    val id: Long?,
    val beginAt: String?,
    val status: String?,
    val slug: String?,
    val home: PairMatchInfo?,
    val away: PairMatchInfo?
): Serializable, Parcelable {
    /**
     * For example, id 42 with home null and away present reads int 1, long 42, three strings, int
     * 0, then int 1 followed by PairMatchInfo's own fields.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else PairMatchInfo.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else PairMatchInfo.CREATOR.createFromParcel(parcel)
    )

    /**
     * id needs a flag because writeLong has no null form. Without the flag, a null id could not be
     * told apart from a stored value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when(id) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
        }
        parcel.writeString(beginAt)
        parcel.writeString(status)
        parcel.writeString(slug)
        // home is written before away, matching the read order; swapping them would exchange the
        // two sides on reading.
        when(home) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                home.writeToParcel(parcel, flags)
            }
        }
        when(away) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                away.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both the Parcel constructor path and newArray go through this companion, which Android
     * resolves by the CREATOR name.
     */
    companion object CREATOR : Parcelable.Creator<PairMatch> {
        override fun createFromParcel(parcel: Parcel): PairMatch {
            return PairMatch(parcel)
        }

        override fun newArray(size: Int): Array<PairMatch?> {
            return arrayOfNulls(size)
        }
    }

}
