/*
 * Holds one entry of a match broadcast timeline for display: its type, title, minute, period,
 * comment, participants and scores, and derives display values from them. Home and away team
 * participants are found by role id, and main and auxiliary players by timeline type; teams,
 * persons and per-team scores are then read from those. The Parcelable layout is written by hand,
 * so writeToParcel and CREATOR.createFromParcel must keep the same field order. Nullable ints and
 * the nullable players list carry a 0/1 presence flag, and each list is preceded by its size.
 */
package ru.syvevo.domain.model.broadcasts

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.syvevo.domain.model.dictionaries.odds.roles.DicRoles
import ru.syvevo.domain.model.dictionaries.odds.timeline.UIDicTimelineType
import ru.syvevo.domain.model.event.PeriodEvents
import ru.syvevo.domain.model.h2h.UIScoresModel
import ru.syvevo.domain.model.timeline.UITimeLineParticipantModel
import ru.syvevo.domain.model.timeline.UITimeLinePerson
import ru.syvevo.domain.model.timeline.UITimeLineTeam
import ru.syvevo.domain.model.timeline.UITimelineType

data class UIBroadcast(
    var type: UIDicTimelineType,
    var title: String,
    val time: Int,
    val timeAdditional: Int?,
    val periodNumber: Int?,
    var comment: String?,
    private val teamsParticipants: List<UITimeLineParticipantModel>,
    private val players: List<UITimeLineParticipantModel>?,
    val homeName: String,
    val awayName: String,
    val homeScore: Int,
    val awayScore: Int,
    private val scores: List<UIScoresModel>
  ):Parcelable{

    /**
     * These counters and teamScoreChanged are not written to the parcel, so an instance rebuilt by
     * createFromParcel starts with 0, 0 and null.
     */
    var countPlayerMain              : Int = 0
    var countPlayerAuxiliary         : Int = 0
    var teamScoreChanged             : UITimeLineTeam? = null

    val isAutoGoal:Boolean
        get() {
            return false
        }

    val isPeriodPenalty:Boolean
    get() {
        // True only when the period number equals the penalty period id; a null period gives
        // false.
        return periodNumber != null && periodNumber == PeriodEvents.PENALTY.id
    }

    val timeText:String
        get() = buildString {
        append(time)
        append("’")
        if (timeAdditional != null && timeAdditional > 0) {
            append("+$timeAdditional")
        }
    }

    val teamParticipantHome:UITimeLineParticipantModel?
    get() = teamsParticipants.firstOrNull { it.role.id == DicRoles.HOME_TEAM.id }

    val teamParticipantAway:UITimeLineParticipantModel?
    get() = teamsParticipants.firstOrNull { it.role.id == DicRoles.AWAY_TEAM.id }

    val teamHome:UITimeLineTeam?
    get() = teamParticipantHome?.team

    val teamAway:UITimeLineTeam?
    get() = teamParticipantAway?.team

    val homeScoreCurrent:Int
    get() {
        // Finds the score whose participantId, converted with toInt(), equals the home
        // participant's id; the home participant is looked up again for each score checked.
        val score = scores.firstOrNull {
            val home = teamParticipantHome
            home != null && it.participantId.toInt() == home.id
        }
        // Falls back to 0 when there is no home participant or no matching score.
        return score?.value ?: 0
    }

    val awayScoreCurrent:Int
        get() {
            // Same lookup as homeScoreCurrent, keyed on the away participant.
            val score = scores.firstOrNull {
                val away = teamParticipantAway
                away != null && it.participantId.toInt() == away.id
            }
            return score?.value ?: 0
        }

    val playerMain:UITimeLineParticipantModel?
      get() = players?.firstOrNull { it.timelineType == UITimelineType.Main }

    val playerAuxiliary :UITimeLineParticipantModel?
        get() = players?.firstOrNull { it.timelineType == UITimelineType.Auxiliary }

    val personMain:UITimeLinePerson?
    get() = playerMain?.person

    val personAuxiliary:UITimeLinePerson?
        get() = playerAuxiliary?.person

    val teamMain:UITimeLineTeam?
    get() = playerMain?.team

    val teamAuxiliary:UITimeLineTeam?
        get() = playerAuxiliary?.team

    val homeScoreText:String
        get() {
            // Shows the constructor's homeScore, not the value derived from scores in
            // homeScoreCurrent.
            return "$homeScore"
        }

    val awayScoreText:String
        get() {
            return "$awayScore"
        }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeInt(time)
        // A 0 flag means null; a 1 flag is followed by the value, and createFromParcel reads the
        // flag first.
        if(timeAdditional == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(timeAdditional)
        }
        if(periodNumber == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(periodNumber)
        }
        parcel.writeString(comment)
        // The size comes first so the reader knows how many items to read.
        parcel.writeInt(teamsParticipants.size)
        teamsParticipants.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Flag first, then size and items only when players is present.
        if(players == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(players.size)
            players.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(homeName)
        parcel.writeString(awayName)
        parcel.writeInt(homeScore)
        parcel.writeInt(awayScore)
        parcel.writeInt(scores.size)
        scores.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UIBroadcast> {
        override fun createFromParcel(parcel: Parcel): UIBroadcast {
            // Reads each value in the order writeToParcel wrote it; changing one side alone shifts
            // every later read. title, homeName and awayName use !!, so a null string there
            // throws.
            return UIBroadcast(
                parcelableCreator<UIDicTimelineType>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                arrayListOf<UITimeLineParticipantModel>().apply {
                    // Reads exactly as many participants as the stored size.
                    repeat(parcel.readInt()) {
                        add(UITimeLineParticipantModel.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else arrayListOf<UITimeLineParticipantModel>().apply {
                    repeat(parcel.readInt()) {
                        add(UITimeLineParticipantModel.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                arrayListOf<UIScoresModel>().apply {
                    repeat(parcel.readInt()) {
                        // Scores are read with the parcelize creator, matching each score's own
                        // writeToParcel.
                        add(parcelableCreator<UIScoresModel>().createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<UIBroadcast?> {
            // An array of nulls of the requested size, as Parcelable.Creator requires.
            return arrayOfNulls(size)
        }
    }
}
