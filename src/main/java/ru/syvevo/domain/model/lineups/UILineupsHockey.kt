/*
 * Holds a hockey match lineup for both teams (four lines, goalkeeper, starters, reserves, coach)
 * and carries it between Android components as a Parcelable. After construction, setTimelines
 * walks the players of line1 to line4 and reserve. For each person it builds a tally of goals,
 * assists, penalties and missed penalties from the match timeline with createInfoHockey, stores
 * the tally on that person and passes it to usedLegends.checkUsageHockey. writeToParcel and
 * Creator.createFromParcel must keep the exact same field order and presence flags, because the
 * parcel carries no field names.
 */
package ru.syvevo.domain.model.lineups

import android.os.Parcel
import android.os.Parcelable

import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.domain.model.timeline.UITimeline
import ru.syvevo.domain.model.timeline.UITimelineType

/**
 * Every constructor field has a default, so an empty lineup needs no arguments. The list fields
 * are nullable, so null and an empty list stay distinct and both survive a parcel round-trip. The
 * usedLegends default is evaluated per construction, but a data class copy passes the current
 * instance along, so copies share one Legends.
 */
data class UILineupsHockey(
    override var isEmpty: Boolean = false,
    var isConfirmed: Boolean = false,
    val team1Name:  String = "",
    val team2Name: String = "",
    val team1Tactical: String? = null,
    val team2Tactical: String? = null,
    val line1: List<UILineupsPlayers>? = null, // 1 led
    val line2: List<UILineupsPlayers>? = null, // 2 led
    val line3: List<UILineupsPlayers>? = null, // 3 led
    val line4: List<UILineupsPlayers>? = null, // 4 led
    val goalkeeper: UILineupsPlayers? = null,  // vratar
    val started: List<UILineupsPlayers>? = null,      // zakl igroki
    val reserve: List<UILineupsPlayers>? = null,      // zamena
    val coach: UILineupsPlayers? = null,       // trener
    val usedLegends: Legends = Legends()
): UILineupsNew() {


    /**
     * Mutates the person objects already held by the lists rather than building a new lineup. The
     * goalkeeper, started and coach fields are not visited and receive no tally.
     */
    fun setTimelines(timelines: List<UITimeline>) {
        // An empty timeline leaves every previously assigned tally and the legends untouched.
        if (timelines.isNotEmpty()) {
            this.line1?.forEach {
                // Home and away are handled separately, so a row with only one side filled still
                // updates that side.
                it.home?.person?.let { p->
                    p.timelineInfoHockey = createInfoHockey(p.id, timelines)
                    usedLegends.checkUsageHockey(p.timelineInfoHockey)
                }
                it.away?.person?.let { p->
                    p.timelineInfoHockey = createInfoHockey(p.id, timelines)
                    usedLegends.checkUsageHockey(p.timelineInfoHockey)
                }
            }
            this.line2?.forEach {
                it.home?.person?.let { p->
                    p.timelineInfoHockey = createInfoHockey(p.id, timelines)
                    usedLegends.checkUsageHockey(p.timelineInfoHockey)
                }
                it.away?.person?.let { p->
                    p.timelineInfoHockey = createInfoHockey(p.id, timelines)
                    usedLegends.checkUsageHockey(p.timelineInfoHockey)
                }
            }
            this.line3?.forEach {
                it.home?.person?.let { p->
                    p.timelineInfoHockey = createInfoHockey(p.id, timelines)
                    usedLegends.checkUsageHockey(p.timelineInfoHockey)
                }
                it.away?.person?.let { p->
                    p.timelineInfoHockey = createInfoHockey(p.id, timelines)
                    usedLegends.checkUsageHockey(p.timelineInfoHockey)
                }
            }
            this.line4?.forEach {
                it.home?.person?.let { p->
                    p.timelineInfoHockey = createInfoHockey(p.id, timelines)
                    usedLegends.checkUsageHockey(p.timelineInfoHockey)
                }
                it.away?.person?.let { p->
                    p.timelineInfoHockey = createInfoHockey(p.id, timelines)
                    usedLegends.checkUsageHockey(p.timelineInfoHockey)
                }
            }

            // Reserves are tallied the same way as the four lines.
            this.reserve?.forEach {
                it.home?.person?.let { p->
                    p.timelineInfoHockey = createInfoHockey(p.id, timelines)
                    usedLegends.checkUsageHockey(p.timelineInfoHockey)
                }
                it.away?.person?.let { p->
                    p.timelineInfoHockey = createInfoHockey(p.id, timelines)
                    usedLegends.checkUsageHockey(p.timelineInfoHockey)
                }
            }
        }
    }



    /**
     * Filters the timeline first to events naming this person in any role, then counts by event
     * type. For example, given a goal with main 7 and auxiliary 9 and a penalty with main 9,
     * person 9 gets goal 0, assist 1, penalty 1 and missed 0, while person 7 gets goal 1.
     */
    private fun createInfoHockey(personId: Int, timelines: List<UITimeline>): TimelineInfoHockey {

        // находим все события которые относятся к указанному player
        // не важно в чем он учавствует в качестве auxiliary, main
        val filteredList = timelines.filter{ tm ->
            tm.participants.any { it.person?.id == personId }
        }

        var goal = 0
        var assist = 0
        var penalty = 0
        var missedPenalty = 0

        // Event types outside the four below fall through the when without effect, because the
        // when has no else branch.
        filteredList.forEach { tml->

            when (tml.type) {
                DicTimelineTypes.HOCKEY_GOAL -> {
                    // The two checks are independent, so a person listed as both Main and
                    // Auxiliary on one goal gets both a goal and an assist.
                    if (tml.isParticipantsByPersonId(personId, UITimelineType.Main))
                        goal += 1
                    if (tml.isParticipantsByPersonId(personId, UITimelineType.Auxiliary))
                        assist += 1
                }
                DicTimelineTypes.HOCKEY_ASSIST -> {
                    // Unlike the other branches there is no role check here, so any participation
                    // in an assist event counts as one assist.
                    assist += 1
                }
                DicTimelineTypes.HOCKEY_PENALTY -> {
                    if (tml.isParticipantsByPersonId(personId, UITimelineType.Main))
                        penalty += 1
                }
                DicTimelineTypes.HOCKEY_PENALTY_MISSED -> {
                    if (tml.isParticipantsByPersonId(personId, UITimelineType.Main))
                        missedPenalty += 1
                }

            }
        }

        // Each raw count is wrapped in Actions. A person with no matching events gets all four
        // counts at zero, not null.
        return TimelineInfoHockey(
            goal  = Actions(goal),
            penalty = Actions(penalty),
            missedPenalty = Actions(missedPenalty),
            assist  = Actions(assist)
        )
    }

    /**
     * Zero signals that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as ints 1 or 0 and read back as non-zero checks. The two tactical
     * strings may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEmpty) 1 else 0)
        parcel.writeInt(if (isConfirmed) 1 else 0)
        parcel.writeString(team1Name)
        parcel.writeString(team2Name)
        parcel.writeString(team1Tactical)
        parcel.writeString(team2Tactical)



        // Each nullable list uses the same layout: 0 for null, or 1, then the size, then each
        // element written by UILineupsPlayers itself. An empty list is written as 1 followed by
        // size 0.
        if (line1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(line1.size)
            for (value in line1) {
                value.writeToParcel(parcel, flags)
            }
        }

        if (line2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(line2.size)
            for (value in line2) {
                value.writeToParcel(parcel, flags)
            }
        }

        if (line3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(line3.size)
            for (value in line3) {
                value.writeToParcel(parcel, flags)
            }
        }

        if (line4 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(line4.size)
            for (value in line4) {
                value.writeToParcel(parcel, flags)
            }
        }

        // Single-player fields use a flag followed by the object, with no size.
        if (goalkeeper == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goalkeeper.writeToParcel(parcel, flags)
        }
        if (started == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(started.size)
            for (value in started) {
                value.writeToParcel(parcel, flags)
            }
        }

        if (reserve == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reserve.size)
            for (value in reserve) {
                value.writeToParcel(parcel, flags)
            }
        }

        if (coach == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coach.writeToParcel(parcel, flags)
        }

        // Legends is always written last and never null, so createFromParcel reads it
        // unconditionally.
        this.usedLegends.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<UILineupsHockey> {
        /**
         * The named arguments are evaluated in source order, so the reads consume the parcel in
         * the same sequence writeToParcel wrote it. The !! on the team names holds because those
         * fields are non-null and always written as strings.
         */
        override fun createFromParcel(parcel: Parcel) = UILineupsHockey(
            isEmpty = parcel.readInt() != 0,
            isConfirmed = parcel.readInt() != 0,
            team1Name = parcel.readString()!!,
            team2Name = parcel.readString()!!,
            team1Tactical = parcel.readString(),
            team2Tactical = parcel.readString(),

            line1 = if (parcel.readInt() == 0) null else {
                // The size is read only after the presence flag is 1. It pre-sizes the ArrayList,
                // and the loop then reads exactly that many players.
                val size = parcel.readInt()
                ArrayList<UILineupsPlayers>(size).apply {
                    for (index in 0 until size) {
                        add(UILineupsPlayers.CREATOR.createFromParcel(parcel))
                    }
                }
            },
             line2 = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<UILineupsPlayers>(size).apply {
                    for (index in 0 until size) {
                        add(UILineupsPlayers.CREATOR.createFromParcel(parcel))
                    }
                }
            },
             line3 = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<UILineupsPlayers>(size).apply {
                    for (index in 0 until size) {
                        add(UILineupsPlayers.CREATOR.createFromParcel(parcel))
                    }
                }
            },
             line4 = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<UILineupsPlayers>(size).apply {
                    for (index in 0 until size) {
                        add(UILineupsPlayers.CREATOR.createFromParcel(parcel))
                    }
                }
            },

             goalkeeper = if (parcel.readInt() == 0) null else UILineupsPlayers.CREATOR.createFromParcel(parcel),

             started = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<UILineupsPlayers>(size).apply {
                    for (index in 0 until size) {
                        add(UILineupsPlayers.CREATOR.createFromParcel(parcel))
                    }
                }
            },

             reserve = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<UILineupsPlayers>(size).apply {
                    for (index in 0 until size) {
                        add(UILineupsPlayers.CREATOR.createFromParcel(parcel))
                    }
                }
            },

             coach = if (parcel.readInt() == 0) null else UILineupsPlayers.CREATOR.createFromParcel(parcel),

             usedLegends = Legends.CREATOR.createFromParcel(parcel)
            )



        /**
         * Required by Parcelable.Creator to make typed arrays. The slots start as null.
         */
        override fun newArray(size: Int): Array<UILineupsHockey?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field. The Android Parcelable mechanism looks up that
         * field by name when it unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UILineupsHockey> = Creator()
    }

}
