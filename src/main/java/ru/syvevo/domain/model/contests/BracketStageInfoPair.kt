/*
 * Describes one bracket pairing of two teams, with their matches, winner and placeholder texts,
 * and copies it through a Parcel using the same flag-then-value layout as the stage info. The id
 * is written to the parcel too, so a restored pair keeps the id it was sent with.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import ru.syvevo.domain.model.DiffUtilModel

data class BracketStageInfoPair(
    val team1: PairTeam?,
    val team2: PairTeam?,
    val matches: List<PairMatch>?,
    val winner: Long?,
    val team1Placeholder: String?,
    val team2Placeholder: String?,
    // By default derived from the team names and placeholders
    override val id: Int = "${team1?.nameRu}_${team2?.nameRu}_${team1Placeholder}_${team2Placeholder}".hashCode()
) : DiffUtilModel<Int>(), Serializable, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (team1 == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            team1.writeToParcel(parcel, flags)
        }
        if (team2 == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            team2.writeToParcel(parcel, flags)
        }
        if (matches == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(matches.size)
            matches.forEach { it.writeToParcel(parcel, flags) }
        }
        // The winner is a nullable Long, so it needs its own flag, because writeLong alone cannot
        // tell null from a value.
        if (winner == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(winner)
        }
        // Strings need no flag, since writeString and readString carry null themselves.
        parcel.writeString(team1Placeholder)
        parcel.writeString(team2Placeholder)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BracketStageInfoPair> {
        override fun createFromParcel(parcel: Parcel): BracketStageInfoPair {
            // Arguments are read in the exact order writeToParcel wrote them. The final readInt
            // supplies the stored id, so the default hash is not computed again.
            return BracketStageInfoPair(
                if (parcel.readInt() == 0) null
                else PairTeam.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else PairTeam.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    val arr = ArrayList<PairMatch>(size)
                    for (i in 0 until size) arr.add(PairMatch.CREATOR.createFromParcel(parcel))
                    arr
                },
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BracketStageInfoPair?> {
            return arrayOfNulls(size)
        }
    }
}
