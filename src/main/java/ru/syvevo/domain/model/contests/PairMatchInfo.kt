/*
 * Holds one match record (an id, English and Russian names and four goal counts) so it can be
 * passed as a Java Serializable or as an Android Parcelable. writeToParcel writes the fields in
 * constructor order, and Creator.createFromParcel reads them back in that same order, so the two
 * must always change together. Android finds the static CREATOR field to rebuild instances.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PairMatchInfo(val id: Long?,
                         val nameEn: String?,
                         val nameRu: String?,
                         val goals: Long?,
                         val goalsFirst: Long?,
                         val goalsPenalty: Long?,
                         val goalsOvertime: Long?) : Serializable, Parcelable {

    // Nullable numbers are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int flag comes first so a reader can tell null from a real 0: id = 5 writes 1 then
        // 5L, while id = null writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // writeString accepts null by itself, so the names need no presence flag.
        parcel.writeString(nameEn)
        parcel.writeString(nameRu)
        if (goals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(goals)
        }
        if (goalsFirst == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(goalsFirst)
        }
        if (goalsPenalty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(goalsPenalty)
        }
        // The early return only ends the method, because this is the last field, so both branches
        // leave the same layout.
        if (goalsOvertime == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeLong(goalsOvertime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PairMatchInfo> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads use up the parcel in the same
         * order writeToParcel wrote it. The last field's test is written the other way round but
         * means the same thing.
         */
        override fun createFromParcel(parcel: Parcel): PairMatchInfo {
            return PairMatchInfo(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readLong() else null)
        }

        override fun newArray(size: Int): Array<PairMatchInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PairMatchInfo> = Creator()
    }
}
