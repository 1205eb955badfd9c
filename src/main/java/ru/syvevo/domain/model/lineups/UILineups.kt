/*
 * Holds both teams' lineups for display, moves them between Android components as a Parcel, and
 * adds per-match event statistics to each player. setTimelines walks every starting and reserve
 * player and builds their TimelineInfoFootball from the event list through createInfoFootball. It
 * stores the result on the person and passes it to usedLegends.checkUsage. The Parcel constructor
 * must read fields in the same order writeToParcel writes them: two boolean ints, four strings,
 * the starting list, the reserve list, the coach, then the legends.
 */
package ru.syvevo.domain.model.lineups

import android.os.Parcel
import android.os.Parcelable

import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.domain.model.timeline.UITimeline
import ru.syvevo.domain.model.timeline.UITimelineType

data class UILineups(
    // A var, so the flag can still change after construction (isEmpty()/setEmpty() in Java).
    override var isEmpty: Boolean = false,
    var isConfirmed: Boolean = false,
    val team1Name: String = "",
    val team2Name: String = "",
    val team1Tactical: String? = null,
    val team2Tactical: String? = null,
    val started: List<UILineupsPlayers>? = null,
    val reserve: List<UILineupsPlayers>? = null,
    val coach: UILineupsPlayers? = null,
    val usedLegends: Legends = Legends()
): UILineupsNew() {
    /**
     * Booleans travel as ints, where any non-zero value reads as true. Each nullable list starts
     * with a presence int and, when present, a count. For example, two starters are written as 1,
     * 2 and then two player records, while a null list is just 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            mutableListOf<UILineupsPlayers>().apply {
                // The count read here tells repeat how many player records to consume before the
                // next field starts.
                repeat(parcel.readInt()) {
                    add(UILineupsPlayers.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            mutableListOf<UILineupsPlayers>().apply {
                repeat(parcel.readInt()) {
                    add(UILineupsPlayers.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            UILineupsPlayers.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        Legends.createFromParcel(parcel)
    )

    /**
     * Changes the players in place through their person objects, so the lists themselves stay the
     * same. With an empty event list nothing is touched, and any earlier timelineInfoFootball
     * values stay. Null lists and null home or away sides are skipped. Each processed person is
     * also passed to usedLegends.checkUsage.
     */
    fun setTimelines(timelines: List<UITimeline>) {
        if (timelines.isEmpty().not()) {
            started?.forEach {
                it.home?.person?.apply {
                    timelineInfoFootball = createInfoFootball(id, timelines)
                    usedLegends.checkUsage(timelineInfoFootball)
                }

                it.away?.person?.apply {
                    timelineInfoFootball = createInfoFootball(id, timelines)
                    usedLegends.checkUsage(timelineInfoFootball)
                }
            }

            reserve?.forEach {
                it.home?.person?.apply {
                    timelineInfoFootball = createInfoFootball(id, timelines)
                    usedLegends.checkUsage(timelineInfoFootball)
                }

                it.away?.person?.apply {
                    timelineInfoFootball = createInfoFootball(id, timelines)
                    usedLegends.checkUsage(timelineInfoFootball)
                }
            }
        }
    }

    /**
     * Builds one player's event summary. Only events that name this person among their
     * participants are counted, and types not matched by the when below change nothing. For
     * SUBSTITUTION, SCORE_CHANGE, PENALTY_MISSED and PENALTY_SCORE, the player's role decides
     * which counter rises. One event can raise both counters if the player holds both roles. The
     * other types count on participation alone.
     */
    private fun createInfoFootball(
        personId: Int,
        timelines: List<UITimeline>
    ): TimelineInfoFootball {
        val timelinesInByPlayer = mutableListOf<UITimeline>()
        val timelinesOutByPlayer = mutableListOf<UITimeline>()
        var subOut = 0
        var subIn = 0
        var yellowCard = 0
        var redCard = 0
        var ownerGoal = 0
        var goal = 0
        var assist = 0
        var penaltyFailed = 0
        var penaltyMissed = 0
        var penaltySave = 0
        var penalty = 0
        var yellowRedCard = false

        timelines
            .filter { it.participants.isNullOrEmpty().not() }
            .filter { ele ->
                ele.participants.map { it.person }.any {
                    it?.id == personId
                }
            }.forEach {
                when (it.type) {
                    DicTimelineTypes.SUBSTITUTION -> {
                        // An Auxiliary role counts as coming on. For example, one SUBSTITUTION
                        // naming the player as Auxiliary gives subIn = 1 and makes that event the
                        // source of playerIn's time.
                        if (it.isParticipantsByPersonId(personId, UITimelineType.Auxiliary)) {
                            subIn += 1
                            timelinesInByPlayer.add(it)
                        }
                        if (it.isParticipantsByPersonId(personId, UITimelineType.Main)) {
                            subOut += 1
                            timelinesOutByPlayer.add(it)
                        }
                    }
                    DicTimelineTypes.SUBOUT -> {
                        subOut += 1
                        timelinesOutByPlayer.add(it)
                    }
                    DicTimelineTypes.SUBIN -> {
                        subIn += 1
                        timelinesInByPlayer.add(it)
                    }
                    DicTimelineTypes.YELLOW_CARD -> yellowCard += 1
                    DicTimelineTypes.RED_CARD -> redCard += 1
                    // no counter for this type
                    DicTimelineTypes.YELLOW_RED_CARD -> Unit
                    DicTimelineTypes.YELLOW_SECOND_CARD -> yellowRedCard = true
                    DicTimelineTypes.SCORE_CHANGE -> {
                        // A Main participant gets the goal and an Auxiliary one gets an assist.
                        // ASSIST events add to the same assist counter.
                        if (it.isParticipantsByPersonId(personId, UITimelineType.Main)) {
                            goal += 1
                        }
                        if (it.isParticipantsByPersonId(personId, UITimelineType.Auxiliary)) {
                            assist += 1
                        }
                    }
                    DicTimelineTypes.ASSIST -> assist += 1
                    DicTimelineTypes.OWN_SCORE -> ownerGoal += 1
                    DicTimelineTypes.PENALTY_MISSED -> {
                        if (it.isParticipantsByPersonId(personId, UITimelineType.Main)) {
                            penaltyFailed += 1
                        }
                        if (it.isParticipantsByPersonId(personId, UITimelineType.Auxiliary)) {
                            penaltyMissed += 1
                        }
                    }
                    DicTimelineTypes.PENALTY_SCORE -> {
                        if (it.isParticipantsByPersonId(personId, UITimelineType.Main)) {
                            penaltySave += 1
                        }
                        if (it.isParticipantsByPersonId(personId, UITimelineType.Auxiliary)) {
                            penalty += 1
                        }
                    }
                }

            }


        // time is the time of the last matching event in list order. With no such event it
        // stays null.
        val playerStart = UILineupParticipation(
            isAvailable = subOut > 0,
            time = if (subOut > 0) {
                timelinesOutByPlayer.last().time
            } else {
                null
            }
        )

        val playerIn = UILineupParticipation(
            isAvailable = subIn > 0,
            time = if (subIn > 0) {
                timelinesInByPlayer.last().time
            } else {
                null
            }
        )

        // Counts pass through as they are; only the card counters are reduced to flags below.
        val goalDto = Actions(goal)
        val assistsDto = Actions(assist)
        val ownerGoalDto = Actions(ownerGoal)
        val penaltyFailedDto = Actions(penaltyFailed)
        val penaltyMissedDto = Actions(penaltyMissed)
        val penaltySaveDto = Actions(penaltySave)
        val penaltyDto = Actions(penalty)

        // Argument order must follow TimelineInfoFootball's constructor, with playerIn before
        // playerStart. Cards become booleans, so two yellow-card events give the same true as one.
        return TimelineInfoFootball(
            playerIn,
            playerStart,
            yellowCard >= 1,
            redCard >= 1,
            yellowRedCard,
            goalDto,
            ownerGoalDto,
            penaltyFailedDto,
            assistsDto,
            penaltyMissedDto,
            penaltySaveDto,
            penaltyDto
        )
    }


    /**
     * Writes in the order the Parcel constructor reads. Changing one side without the other shifts
     * every later field and breaks reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEmpty) 1 else 0)
        parcel.writeInt(if (isConfirmed) 1 else 0)
        parcel.writeString(team1Name)
        parcel.writeString(team2Name)
        parcel.writeString(team1Tactical)
        parcel.writeString(team2Tactical)

        if (started == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many player records follow.
            parcel.writeInt(started.count())

            started.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (reserve == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reserve.count())

            reserve.forEach {
                it.writeToParcel(parcel, flags)
            }
        }


        if (coach == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coach.writeToParcel(parcel, flags)
        }

        // Legends are written last with no presence flag, since usedLegends is non-null and is
        // always read back with Legends.createFromParcel.
        usedLegends.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UILineups> {
        override fun createFromParcel(parcel: Parcel): UILineups {
            return UILineups(parcel)
        }

        override fun newArray(size: Int): Array<UILineups?> {
            return arrayOfNulls(size)
        }
    }
}
