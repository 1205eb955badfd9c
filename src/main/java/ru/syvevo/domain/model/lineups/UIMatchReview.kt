/*
 * Describes one row of a match timeline review. A row holds the side it belongs to, the time and
 * optional added minutes, the score, the event type, participants and players, plus optional flags
 * for half, penalties, line display, header rows and goal type. writeToParcel flattens every field
 * into the Parcel in declaration order, and CREATOR.createFromParcel reads them back in exactly
 * that order. Adding, removing or reordering a field therefore means changing both. Nullable
 * values are written as a 0 or 1 presence int before the value, and lists are written with their
 * size first.
 */
package ru.syvevo.domain.model.lineups

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.syvevo.domain.model.dictionaries.odds.timeline.GoalType
import ru.syvevo.domain.model.dictionaries.odds.timeline.UIDicTimelineType
import ru.syvevo.domain.model.timeline.UITimeLineParticipantModel
import ru.syvevo.domain.model.timeline.UITimelinePlayer

data class UIMatchReview(
    val isFirstHalf: Boolean? = null,
    val isFirstAddedTime: Boolean? = null,
    val isPenaltyShootType: Boolean? = null,
    val isMissedPenalty: Boolean? = null,
    val home: Boolean,
    val participants: List<UITimeLineParticipantModel>,
    val players: List<UITimelinePlayer?>? = null,
    val time: String,
    val additionalTime: Int? = null,
    val score: List<Int?>,
    val event: UIDicTimelineType?,
    val periodId: Int?,
    val shouldShowLine: Boolean? = null,
    val isHeader: Boolean? = null,
    val typeGoal: GoalType? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A present Boolean takes two ints and a null takes one. For example, isFirstHalf = false
        // writes 1 then 0, while null writes only 0.
        if (isFirstHalf == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if(isFirstHalf) 1 else 0)
        }
        if (isFirstAddedTime == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if(isFirstAddedTime) 1 else 0)
        }
        if (isPenaltyShootType == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if(isPenaltyShootType) 1 else 0)
        }
        if (isMissedPenalty == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if(isMissedPenalty) 1 else 0)
        }
        // home is non-null, so it is written without a presence marker.
        dest.writeInt(if (home) 1 else 0)
        // The element type is non-null, so there are no per-element markers. An empty list writes
        // just 0.
        dest.writeInt(participants.size)
        participants.forEach{it.writeToParcel(dest, flags)}

        // Nullability is tracked at two levels, one marker for the list and one for each element.
        // For example, [p, null] writes 1, 2, 1, p's fields, then 0.
        if (players == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(players.size)
            players.forEach {
                if (it == null) dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }

        // The reader applies !! to this string, so reading throws if the stored value comes back
        // null.
        dest.writeString(time)
        // additionalTime and periodId use the same marker scheme as the booleans but carry the raw
        // int.
        if (additionalTime == null ) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(additionalTime)
        }

        // Score entries can be null one by one. For example, [2, null] writes 2, then 1, 2, then
        // 0.
        dest.writeInt(score.size)
        score.forEach {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        // event and typeGoal write their own fields, so their layout is set by those types and
        // must match the creators used when reading.
        if (event == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            event.writeToParcel(dest, flags)
        }

        if (periodId == null ) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(periodId)
        }

        if (shouldShowLine == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (shouldShowLine) 1 else 0)
        }

        if (isHeader == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isHeader) 1 else 0)
        }

        if (typeGoal == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            typeGoal.writeToParcel(dest, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIMatchReview> = object : Parcelable.Creator<UIMatchReview> {
            override fun createFromParcel(parcel: Parcel): UIMatchReview {
                // A marker of 0 yields null without reading a value int. Otherwise the next int is
                // the value, and any nonzero value means true.
                val isFirstHalf = if (parcel.readInt() == 0 ) null else {
                    parcel.readInt() != 0
                }
                val isFirstAddedTime = if (parcel.readInt() == 0 ) null else {
                    parcel.readInt() != 0
                }
                val isPenaltyShootType = if (parcel.readInt() == 0 ) null else {
                    parcel.readInt() != 0
                }
                val isMissedPenalty = if (parcel.readInt() == 0 ) null else {
                    parcel.readInt() != 0
                }
                val home = parcel.readInt() != 0
                val participants_size = parcel.readInt()
                // The list is presized from the stored count and repeat reads exactly that many
                // participants, so a count of zero gives an empty list.
                val participants = ArrayList<UITimeLineParticipantModel>(participants_size)
                repeat(participants_size) {
                    participants.add(UITimeLineParticipantModel.CREATOR.createFromParcel(parcel))
                }

                val players = if (parcel.readInt() == 0) null else {
                    val playersArrayListSize = parcel.readInt()
                    val playersArrayList = ArrayList<UITimelinePlayer?>(playersArrayListSize)
                    repeat(playersArrayListSize) {
                        playersArrayList.add(
                            if (parcel.readInt() == 0) null
                            else parcelableCreator<UITimelinePlayer>().createFromParcel(parcel))
                    }
                    playersArrayList
                }

                val time = parcel.readString()!!
                val additionalTime = if (parcel.readInt() == 0 ) null else parcel.readInt()
                val scoreArrayListSize = parcel.readInt()
                val scoreArrayList = ArrayList<Int?>(scoreArrayListSize)
                repeat(scoreArrayListSize) {
                    scoreArrayList.add(if (parcel.readInt() == 0) null else parcel.readInt())
                }
                val event =
                    if (parcel.readInt() == 0) null else parcelableCreator<UIDicTimelineType>().createFromParcel(parcel)
                val periodId = if (parcel.readInt() == 0) null else parcel.readInt()
                // These flags are read in one expression each, but the layout matches the leading
                // four: a marker, then 1 or 0.
                val shouldShowLine = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isHeader = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val typeGoal = if (parcel.readInt() == 0) null else  parcelableCreator<GoalType>().createFromParcel(parcel)
                // The arguments are positional and must follow the constructor order. The list
                // built from the score ints is passed as score.
                return UIMatchReview(
                    isFirstHalf, isFirstAddedTime, isPenaltyShootType, isMissedPenalty, home,
                    participants, players, time, additionalTime, scoreArrayList, event, periodId,shouldShowLine,isHeader
                    , typeGoal)
            }

            override fun newArray(size: Int): Array<UIMatchReview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
