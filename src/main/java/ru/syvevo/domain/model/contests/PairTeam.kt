/*
 * Carries a team's id, logo, English and Russian names and score so it can be passed as a
 * Serializable or a Parcelable. The write and read methods share one field order: id, logo,
 * nameEn, nameRu, scores.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PairTeam(val id: Long?,
                    val logo: String?,
                    val nameEn: String?,
                    val nameRu: String?,
                    val scores: Long?) : Serializable, Parcelable {

    // Nullable numbers are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(logo)
        parcel.writeString(nameEn)
        parcel.writeString(nameRu)
        // scores is the last field, so returning after the 0 flag leaves nothing unwritten. A
        // score of 3 writes 1 then 3L.
        if (scores == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeLong(scores)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PairTeam> {
        override fun createFromParcel(parcel: Parcel): PairTeam {
            // The reads must follow the write order exactly. Swapping two readString calls would
            // silently exchange the logo and a name, with no error.
            return PairTeam(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null)
        }

        override fun newArray(size: Int): Array<PairTeam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PairTeam> = Creator()
    }
}
