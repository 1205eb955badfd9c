/*
 * Holds an event's id, optional game minute, status, a nested map of named float values, and lists
 * of participants and scores, with a hand-written Parcelable form. writeToParcel lays out the
 * scalars first, then each collection prefixed by its size, and CREATOR reads back in exactly that
 * order, handing participant and score items to their own parcel code. Any layout change on one
 * side has to be mirrored on the other.
 */
package ru.syvevo.domain.model.oddsEvent

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.syvevo.domain.model.h2h.UIOddsParticipantsModel
import ru.syvevo.domain.model.h2h.UIScoresModel

@Deprecated(message = "UIOddsEventNew is no longer supported")
data class UIOddsEventNew(
    val id: Long = -1,
    val gameMinute : Int? = 0,
    val statusId: Int = 0,
    val summary: Map<String, Map<String, Float>> = emptyMap(),
    val participants: List<UIOddsParticipantsModel> = emptyList(),
    val scores: List<UIScoresModel> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeLong(id)
        // A presence flag precedes the game minute; null writes only the flag
        if (gameMinute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gameMinute)
        }
        parcel.writeInt(statusId)

        // The nested map is flattened as the outer count, then for each entry its key, inner count
        // and inner key/float pairs; for example {"a": {"x": 1.5}} becomes 1, "a", 1, "x", 1.5.
        parcel.writeInt(summary.size)
        for ((key, value) in summary) {
            parcel.writeString(key)
            parcel.writeInt(value.size)
            for ((innerKey, innerValue) in value) {
                parcel.writeString(innerKey)
                parcel.writeFloat(innerValue)
            }
        }

        parcel.writeInt(participants.size)
        // Each item writes itself with the same flags, and the count written just before tells the
        // reader how many items to rebuild.
        participants.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(scores.size)
        scores.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<UIOddsEventNew> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UIOddsEventNew {
            val id = parcel.readLong()
            // Mirrors the presence flag: zero yields null without reading further, and any other
            // value reads the next int as the minute.
            val gameMinute = if (parcel.readInt() == 0) null else parcel.readInt()
            val statusId = parcel.readInt()

            val summarySize = parcel.readInt()
            // Keys are typed nullable because readString returns String?, and the unchecked cast
            // at construction relies on the writer having stored only non-null keys.
            val summary = mutableMapOf<String?, Map<String?, Float>>()
            for (i in 0 until summarySize) {
                val key = parcel.readString()
                val innerSize = parcel.readInt()
                val value = mutableMapOf<String?, Float>()
                for (j in 0 until innerSize) {
                    val innerKey = parcel.readString()
                    value[innerKey] = parcel.readFloat()
                }
                summary[key] = value
            }

            val participantsSize = parcel.readInt()
            // MutableList runs the initializer once per index in ascending order, so items are
            // taken from the parcel one after another, using the CREATOR that parcelableCreator
            // looks up.
            val participants = MutableList(participantsSize) {
                parcelableCreator<UIOddsParticipantsModel>().createFromParcel(parcel)
            }

            val scoresSize = parcel.readInt()
            val scores =MutableList(scoresSize) {
                parcelableCreator<UIScoresModel>().createFromParcel(parcel)
            }

            return UIOddsEventNew(
                id = id,
                gameMinute = gameMinute,
                statusId = statusId,
                summary = summary as Map<String, Map<String, Float>>,
                participants = participants,
                scores = scores
            )
        }

        override fun newArray(size: Int): Array<UIOddsEventNew?> {
            return arrayOfNulls(size)
        }
    }

}
