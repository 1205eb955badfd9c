/*
 * Holds the full UI state of one event and moves it between Android components as a Parcel.
 * UIEventModel carries every field, and its writeToParcel flattens them in constructor order. The
 * nested Creator rebuilds an instance by reading the same fields back in that same order, and the
 * companion exposes that Creator as CREATOR. Nothing in the stream names the fields, so writer and
 * reader must stay in lockstep: adding, removing or reordering a field means changing both sides
 * at the same position.
 */
package ru.syvevo.domain.model.event

import android.os.Parcel
import android.os.Parcelable
import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.contests.ContestMatchStatus
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint
import ru.syvevo.domain.model.event.stats.UIStats
import ru.syvevo.domain.model.event.table.UITournamentTables
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.lineups.UILineupsNew
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.model.matches.UIOdd
import ru.syvevo.domain.model.matches.UISeason

/**
 * Extends DiffUtilModel with Int as its type argument and implements Parcelable. As a data class,
 * equals, hashCode and copy cover every constructor property, so two models compare equal only
 * when all of these values match.
 */
data class UIEventModel(
    private val id: Int,
    private val attachment: String?,
    private val eventTitle: String?,
    private val eventSlug: String?,
    private val eventDate: Long,
    private val eventEeid: Int,
    private val bonus: UIBonusModel,
    private val tournament: UITournament?,
    private val participants: List<UIParticipantModel>,
    private val eventCoupons: List<UIEventCouponModel>,
    private val eventResult: String?,
    private val eventSportEeid: Int,
    private val isTopEvent: Boolean,
    private val isEventOfDay: Boolean,
    private val forecastCount: Int,
    private val uri: String?,
    private val shouldShowUnderLine: Boolean,
    private val contestEventStatus: ContestMatchStatus?,
    private val hasOdds: Boolean?,
    private val newEventDate: String?,
    private val newStatus: UIStatus,
    private val minute: String?,
    private val minuteExtra: String?,
    private val stadion: String?,
    private val stadiumName: String?,
    private val oddsapiId: Int,
    private val odds: List<UIOdd>?,
    private val outcomesBookmakersRefLink: List<String>?,
    private val lineups: UILineups,
    private val lineupsNew: UILineupsNew?,
    private val teamHome: UITeamHomeAway,
    private val teamAway: UITeamHomeAway,
    private val teamHomeForTennis: List<UITeamHomeAwayTennis>,
    private val teamAwayForTennis: List<UITeamHomeAwayTennis>,
    private val teamHomeConfrontation: UITeamHomeAway,
    private val teamAwayConfrontation: UITeamHomeAway,
    private val isAssociatedMatches: Boolean,
    private val stats: UIStats?,
    private val timeline: List<UIMatchReview>,
    private val table: UITournamentTables,
    private val canceled: Boolean,
    private val lastMatches: UILastMatches,
    private val teamsMeetings: UITeamsMeeting,
    private val currentPeriod: String?,
    private val stadium: UIStadium?,
    private val weatherCondition: UIWeatherCondition?,
    private val temperature: String?,
    private val referee: UIReferee?,
    private val season: UISeason,

    private val round: String?,
    private val stageName: String?,
    private val groupName: String?,

    private val logoTournamentOrCountry: String?,
    private val nameTournament: String?,
    private val country: UICountry?,

    private val content: List<UIContent>?,

    private val tennis: UiTennis?,

    private val pointByPoint: UiTennisPointByPoint?,
    private val isScoringBestResultsBet: Boolean?,
    private val isDoublePoints: Boolean?,

    private val dataEventId: Long?,

    private val contests: List<UIContestsModel>
) : DiffUtilModel<Int>(), Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; lists are preceded by their size.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each write here has a matching read at the same position in Creator.createFromParcel. A
        // mismatch shifts every later read, so fields decode as the wrong values or reading fails.
        dest.writeInt(id)
        // writeString accepts null and records it itself, so nullable strings need no extra flag,
        // unlike the nullable objects below.
        dest.writeString(attachment)
        dest.writeString(eventTitle)
        dest.writeString(eventSlug)
        dest.writeLong(eventDate)
        dest.writeInt(eventEeid)
        // Non-null nested models are written with their own writeToParcel and no type header, so
        // the reader must call the matching CREATOR directly rather than readParcelable.
        bonus.writeToParcel(dest, flags)
        // For example, a tournament writes int 1 and then its payload, while null writes only int
        // 0. The reader checks that int before deciding whether to read anything further.
        tournament?.let {
            dest.writeInt(1)
            tournament.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        dest.writeInt(participants.size)
        participants.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(eventCoupons.size)
        eventCoupons.forEach { it.writeToParcel(dest, flags) }

        dest.writeString(eventResult)
        dest.writeInt(eventSportEeid)
        // Booleans travel as ints 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isTopEvent) 1 else 0)
        dest.writeInt(if (isEventOfDay) 1 else 0)
        dest.writeInt(forecastCount)
        dest.writeString(uri)
        dest.writeInt(if (shouldShowUnderLine) 1 else 0)

        // The enum goes by its constant name and is read back with valueOf. A parcel can only be
        // read by code whose ContestMatchStatus still has that name, since valueOf throws on a
        // name it does not know.
        contestEventStatus?.let {
            dest.writeInt(1)
            dest.writeString(contestEventStatus.name)
        } ?: dest.writeInt(0)

        // A nullable Boolean takes two ints: null gives 0, false gives 1, 0, and true gives 1, 1.
        hasOdds?.let {
            dest.writeInt(1)
            dest.writeInt(if (hasOdds) 1 else 0)
        } ?: dest.writeInt(0)

        dest.writeString(newEventDate)
        newStatus.writeToParcel(dest, flags)
        dest.writeString(minute)
        dest.writeString(minuteExtra)
        dest.writeString(stadion)
        dest.writeString(stadiumName)

        dest.writeInt(oddsapiId)

        // Odds carry both the presence flag and a size: null gives 0, an empty list gives 1, 0,
        // and three odds give 1, 3 followed by three UIOdd payloads. This way an empty list
        // survives the round trip as empty rather than null.
        odds?.let {
            dest.writeInt(1)
            dest.writeInt(odds.size)
            odds.forEach { it.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)

        // writeStringList handles a null list itself. On the reader side, createStringArrayList
        // restores the list as an ArrayList.
        dest.writeStringList(outcomesBookmakersRefLink)
        lineups.writeToParcel(dest, flags)
        // lineupsNew and stats use writeParcelable, which writes the class name before the payload
        // and accepts null. They therefore pair with readParcelable and a class loader instead of
        // a flag and a CREATOR call.
        dest.writeParcelable(lineupsNew, flags)

        teamHome.writeToParcel(dest, flags)
        teamAway.writeToParcel(dest, flags)

        dest.writeInt(teamHomeForTennis.size)
        teamHomeForTennis.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(teamAwayForTennis.size)
        teamAwayForTennis.forEach { it.writeToParcel(dest, flags) }

        teamHomeConfrontation.writeToParcel(dest, flags)
        teamAwayConfrontation.writeToParcel(dest, flags)
        dest.writeInt(if (isAssociatedMatches) 1 else 0)
        dest.writeParcelable(stats, flags)

        // The size comes first so the reader can build the list with List(size) and call the
        // element CREATOR exactly that many times.
        dest.writeInt(timeline.size)
        timeline.forEach { it.writeToParcel(dest, flags) }

        table.writeToParcel(dest, flags)
        dest.writeInt(if (canceled) 1 else 0)
        lastMatches.writeToParcel(dest, flags)
        teamsMeetings.writeToParcel(dest, flags)
        dest.writeString(currentPeriod)

        stadium?.let {
            dest.writeInt(1)
            stadium.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        weatherCondition?.let {
            dest.writeInt(1)
            weatherCondition.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        dest.writeString(temperature)
        referee?.let {
            dest.writeInt(1)
            referee.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        season.writeToParcel(dest, flags)
        dest.writeString(round)
        dest.writeString(stageName)
        dest.writeString(groupName)
        dest.writeString(logoTournamentOrCountry)
        dest.writeString(nameTournament)

        country?.let {
            dest.writeInt(1)
            country.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // content follows the same flag-then-size layout as odds.
        content?.let {
            dest.writeInt(1)
            dest.writeInt(content.size)
            content.forEach { it.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)

        tennis?.let {
            dest.writeInt(1)
            tennis.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        pointByPoint?.let {
            dest.writeInt(1)
            pointByPoint.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        isScoringBestResultsBet?.let {
            dest.writeInt(1)
            dest.writeInt(if (isScoringBestResultsBet) 1 else 0)
        } ?: dest.writeInt(0)

        isDoublePoints?.let {
            dest.writeInt(1)
            dest.writeInt(if (isDoublePoints) 1 else 0)
        } ?: dest.writeInt(0)

        // dataEventId writes an int flag and then a long, so its read must use readLong, not
        // readInt.
        dataEventId?.let {
            dest.writeInt(1)
            dest.writeLong(dataEventId)
        } ?: dest.writeInt(0)

        // contests is written last, so it is the final value the reader consumes.
        dest.writeInt(contests.size)
        contests.forEach { contest -> contest.writeToParcel(dest, flags) }
    }

    // Rebuilds a UIEventModel from a parcel written by writeToParcel.
    class Creator : Parcelable.Creator<UIEventModel> {
        /**
         * Relies on Kotlin evaluating constructor arguments left to right, so each read below
         * consumes the parcel in the exact order writeToParcel produced it. The trailing comments
         * name the field each argument fills. The parcel must be positioned at the start of this
         * model's data.
         */
        override fun createFromParcel(parcel: Parcel): UIEventModel = UIEventModel(
            parcel.readInt(), // id
            parcel.readString(), // attachment
            parcel.readString(), // eventTitle
            parcel.readString(), // eventSlug
            parcel.readLong(), // eventDate
            parcel.readInt(), // eventEeid
            UIBonusModel.CREATOR.createFromParcel(parcel), // bonus
            if (parcel.readInt() == 0) null else UITournament.CREATOR.createFromParcel(parcel), // tournament
            List(parcel.readInt()) { UIParticipantModel.CREATOR.createFromParcel(parcel) }, // participants
            List(parcel.readInt()) { UIEventCouponModel.CREATOR.createFromParcel(parcel) }, // eventCoupons
            parcel.readString(), // eventResult
            parcel.readInt(), // eventSportEeid
            parcel.readInt() != 0, // isTopEvent
            parcel.readInt() != 0, // isEventOfDay
            parcel.readInt(), // forecastCount
            parcel.readString(), // uri
            parcel.readInt() != 0, // shouldShowUnderLine
            if (parcel.readInt() == 0) null else ContestMatchStatus.valueOf(parcel.readString()!!), // contestEventStatus
            if (parcel.readInt() == 0) null else parcel.readInt() != 0, // hasOdds
            parcel.readString(), // newEventDate
            UIStatus.CREATOR.createFromParcel(parcel), // newStatus
            parcel.readString(), // minute
            parcel.readString(), // minuteExtra
            parcel.readString(), // stadion
            parcel.readString(), // stadiumName
            parcel.readInt(), // oddsapiId
            when {
                // The flag is read in the when condition before the size is read in the branch.
                // For a flag of 0 nothing more is read and odds becomes null.
                parcel.readInt() != 0 -> List(parcel.readInt()) { UIOdd.CREATOR.createFromParcel(parcel) }
                else -> null
            }, // odds
            parcel.createStringArrayList(), // outcomesBookmakersRefLink
            UILineups.CREATOR.createFromParcel(parcel), // lineups
            parcel.readParcelable<UILineupsNew>(UIEventModel::class.java.classLoader), // lineupsNew
            UITeamHomeAway.CREATOR.createFromParcel(parcel), // teamHome
            UITeamHomeAway.CREATOR.createFromParcel(parcel), // teamAway
            List(parcel.readInt()) { UITeamHomeAwayTennis.CREATOR.createFromParcel(parcel) }, // teamHomeForTennis
            List(parcel.readInt()) { UITeamHomeAwayTennis.CREATOR.createFromParcel(parcel) }, // teamAwayForTennis
            UITeamHomeAway.CREATOR.createFromParcel(parcel), // teamHomeConfrontation
            UITeamHomeAway.CREATOR.createFromParcel(parcel), // teamAwayConfrontation
            parcel.readInt() != 0, // isAssociatedMatches
            parcel.readParcelable<UIStats>(UIEventModel::class.java.classLoader), // stats
            List(parcel.readInt()) { UIMatchReview.CREATOR.createFromParcel(parcel) }, // timeline
            UITournamentTables.CREATOR.createFromParcel(parcel), // table
            parcel.readInt() != 0, // canceled
            UILastMatches.CREATOR.createFromParcel(parcel), // lastMatches
            UITeamsMeeting.CREATOR.createFromParcel(parcel), // teamsMeetings
            parcel.readString(), // currentPeriod
            if (parcel.readInt() == 0) null else UIStadium.CREATOR.createFromParcel(parcel), // stadium
            if (parcel.readInt() == 0) null else UIWeatherCondition.CREATOR.createFromParcel(parcel), // weatherCondition
            parcel.readString(), // temperature
            if (parcel.readInt() == 0) null else UIReferee.CREATOR.createFromParcel(parcel), // referee
            UISeason.CREATOR.createFromParcel(parcel), // season
            parcel.readString(), // round
            parcel.readString(), // stageName
            parcel.readString(), // groupName
            parcel.readString(), // logoTournamentOrCountry
            parcel.readString(), // nameTournament
            if (parcel.readInt() == 0) null else UICountry.CREATOR.createFromParcel(parcel), // country
            if (parcel.readInt() == 0) null else
                List(parcel.readInt()) { UIContent.CREATOR.createFromParcel(parcel) }, // content
            if (parcel.readInt() == 0) null else UiTennis.CREATOR.createFromParcel(parcel), // tennis
            if (parcel.readInt() == 0) null else UiTennisPointByPoint.CREATOR.createFromParcel(parcel), // pointByPoint
            if (parcel.readInt() == 0) null else parcel.readInt() != 0, // isScoringBestResultsBet
            if (parcel.readInt() == 0) null else parcel.readInt() != 0, // isDoublePoints
            if (parcel.readInt() == 0) null else parcel.readLong(), // dataEventId
            List(parcel.readInt()) { UIContestsModel.CREATOR.createFromParcel(parcel) } // contests
        )

        /**
         * Returns an array of the given size with every slot null, as Parcelable.Creator requires
         * for typed array unmarshalling.
         */
        override fun newArray(size: Int): Array<UIEventModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIEventModel> = Creator()
    }
}
