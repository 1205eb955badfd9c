/*
 * Holds one advantage record and moves it through an Android Parcel. Strings are written directly,
 * but each nullable Long is preceded by an int flag so that null can be told apart from a number.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

data class AdvantageData(
    val advantageId: String?,
    val task: String?,
    val pointsCount: Long?,
    val competitionId: String?,
    val tournamentId: Long?,
    val status: String?,
    val completedAt: String?,
    val pointsAwarded: Long?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(advantageId)
            writeString(task)
            // A null Long writes only the flag 0; a present value writes 1 and then the long. For
            // example, pointsCount = 5 writes 1, 5, while null writes just 0.
            if (pointsCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(pointsCount)
            }
            writeString(competitionId)
            if (tournamentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(tournamentId)
            }
            writeString(status)
            writeString(completedAt)
            if (pointsAwarded == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(pointsAwarded)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdvantageData> {
        /**
         * Reads fields in the same order they were written: each Long first consumes its flag, and
         * any flag other than 0 is followed by a readLong call.
         */
        override fun createFromParcel(parcel: Parcel): AdvantageData = AdvantageData(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong()
        )

        override fun newArray(size: Int): Array<AdvantageData?> = arrayOfNulls(size)
    }
}
