/*
 * Holds ids for a playoff, stage, two teams and a winner team, along with points, a processed
 * flag, identifying strings and timestamps, and converts them to and from an Android Parcel.
 * Strings go straight through writeString, while each nullable Long or Boolean is preceded by a
 * 0/1 presence flag. The Parcel constructor reads the same fourteen fields in the same order
 * writeToParcel writes them.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Every field defaults to null, so an instance can be built from any subset of named arguments.
 */
data class PlayoffGridBet(
    val id: String? = null,
    val competitionId: String? = null,
    val integrationId: String? = null,
    val userId: String? = null,
    val playoffId: Long? = null,
    val stageId: Long? = null,
    val firstTeamId: Long? = null,
    val secondTeamId: Long? = null,
    val winnerTeamId: Long? = null,
    val points: Long? = null,
    val isProcessed: Boolean? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val userUpdatedAt: String? = null,
) : Serializable, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * A present Long costs a flag plus a long and an absent one only the flag; with just stageId
     * set, the numeric part is 0, 1, stageId, 0, 0, 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(competitionId)
        parcel.writeString(integrationId)
        parcel.writeString(userId)
        parcel.writeInt(playoffId.let { if (it == null) 0 else 1 })
        playoffId?.let { parcel.writeLong(playoffId) }
        parcel.writeInt(stageId.let { if (it == null) 0 else 1 })
        stageId?.let { parcel.writeLong(stageId) }
        parcel.writeInt(firstTeamId.let { if (it == null) 0 else 1 })
        firstTeamId?.let { parcel.writeLong(firstTeamId) }
        parcel.writeInt(secondTeamId.let { if (it == null) 0 else 1 })
        secondTeamId?.let { parcel.writeLong(secondTeamId) }
        parcel.writeInt(winnerTeamId.let { if (it == null) 0 else 1 })
        winnerTeamId?.let { parcel.writeLong(winnerTeamId) }
        parcel.writeInt(points.let { if (it == null) 0 else 1 })
        points?.let { parcel.writeLong(points) }
        // isProcessed uses two ints, the flag and then 1 or 0, so true writes 1, 1 and null writes
        // a single 0.
        parcel.writeInt(isProcessed.let { if (it == null) 0 else 1 })
        isProcessed?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(userUpdatedAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlayoffGridBet> {
        override fun createFromParcel(parcel: Parcel): PlayoffGridBet {
            return PlayoffGridBet(parcel)
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<PlayoffGridBet?> {
            return arrayOfNulls(size)
        }
    }
}
