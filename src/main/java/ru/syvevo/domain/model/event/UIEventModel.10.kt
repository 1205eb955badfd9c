/*
 * Carries one event's data as an immutable value that Android can pass between components via
 * @Parcelize, with value equality over every constructor property. The explicit equals and
 * hashCode read the same properties in the same declaration order. Equal instances therefore
 * always get equal hashes. A property added to the constructor has to be added to both methods as
 * well, or changes to it go unnoticed by equality checks.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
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

@Parcelize
data class UIEventModel constructor(
    override val id: Int,
    val attachment: String,
    val eventTitle: String,
    val eventSlug: String,
    val eventDate: Long,
    val eventEeid: Int,
    val bonus: UIBonusModel,
    val tournament: UITournament?,
    val participants: List<UIParticipantModel>,
    val eventCoupons: List<UIEventCouponModel>,
    val eventResult: String,
    val eventSportEeid: Int,
    val isTopEvent: Boolean,
    val isEventOfDay: Boolean,
    val forecastCount: Int,
    val uri: String,
    val shouldShowUnderLine: Boolean,
    val contestEventStatus: ContestMatchStatus?,
    val hasOdds: Boolean?,
    val newEventDate: String?,
    val newStatus: UIStatus,
    val minute: String,
    val minuteExtra: String,
    val stadion: String,
    val stadiumName: String,
    val oddsapiId: Int,
    val odds: List<UIOdd>?,
    val outcomesBookmakersRefLink: List<String>,
    val lineups: UILineups,
    val lineupsNew: UILineupsNew?,
    val teamHome: UITeamHomeAway,
    val teamAway: UITeamHomeAway,
    val teamHomeForTennis: List<UITeamHomeAwayTennis>,
    val teamAwayForTennis: List<UITeamHomeAwayTennis>,
    val teamHomeConfrontation: UITeamHomeAway,
    val teamAwayConfrontation: UITeamHomeAway,
    val isAssociatedMatches: Boolean,
    val stats: UIStats?,
    val timeline: List<UIMatchReview>,
    val table: UITournamentTables,
    val canceled: Boolean,
    val lastMatches: UILastMatches,
    val teamsMeetings: UITeamsMeeting,
    val currentPeriod: String,
    val stadium: UIStadium?,
    val weatherCondition: UIWeatherCondition?,
    val temperature: String?,
    val referee: UIReferee?,
    val season: UISeason,
    val round: String?,
    val stageName: String?,
    val groupName: String?,
    val logoTournamentOrCountry: String?,
    val nameTournament: String?,
    val country: UICountry?,
    val content: List<UIContent>?,
    val tennis: UiTennis?,
    val pointByPoint: UiTennisPointByPoint?,
    val isScoringBestResultsBet: Boolean?,
    val isDoublePoints: Boolean?,
    val dataEventId: Long?,
    val contests: List<UIContestsModel>
) : DiffUtilModel<Int>(), Parcelable {

    // Declaring equals in a data class replaces the one Kotlin would generate. The remaining
    // generated members (copy, componentN, toString) still follow the constructor.
    override fun equals(other: Any?): Boolean {
        // Comparing an instance with itself returns true at once, without walking all the
        // properties.
        if (this === other) return true
        // Data classes are final, so this `is` check accepts only UIEventModel itself. It also
        // smart-casts other, which lets the lines below read its properties directly.
        if (other !is UIEventModel) return false

        // The checks run in declaration order and stop at the first mismatch. Two events with
        // different ids are rejected after a single Int comparison.
        if (id != other.id) return false
        if (attachment != other.attachment) return false
        if (eventTitle != other.eventTitle) return false
        if (eventSlug != other.eventSlug) return false
        if (eventDate != other.eventDate) return false
        if (eventEeid != other.eventEeid) return false
        // Nested model properties such as bonus are compared with their own equals, so this result
        // is only as value-based as those types are.
        if (bonus != other.bonus) return false
        // On nullable properties `!=` handles null: two nulls count as equal, and null against a
        // non-null tournament counts as different.
        if (tournament != other.tournament) return false
        // List equality is element-wise and order-sensitive. For example, participants [A, B] and
        // [B, A] make two events unequal.
        if (participants != other.participants) return false
        if (eventCoupons != other.eventCoupons) return false
        if (eventResult != other.eventResult) return false
        if (eventSportEeid != other.eventSportEeid) return false
        if (isTopEvent != other.isTopEvent) return false
        if (isEventOfDay != other.isEventOfDay) return false
        if (forecastCount != other.forecastCount) return false
        if (uri != other.uri) return false
        if (shouldShowUnderLine != other.shouldShowUnderLine) return false
        if (contestEventStatus != other.contestEventStatus) return false
        if (hasOdds != other.hasOdds) return false
        if (newEventDate != other.newEventDate) return false
        if (newStatus != other.newStatus) return false
        if (minute != other.minute) return false
        if (minuteExtra != other.minuteExtra) return false
        if (stadion != other.stadion) return false
        if (stadiumName != other.stadiumName) return false
        if (oddsapiId != other.oddsapiId) return false
        // Here a null odds list and an empty odds list are treated as different values.
        if (odds != other.odds) return false
        if (outcomesBookmakersRefLink != other.outcomesBookmakersRefLink) return false
        if (lineups != other.lineups) return false
        if (lineupsNew != other.lineupsNew) return false
        if (teamHome != other.teamHome) return false
        if (teamAway != other.teamAway) return false
        if (teamHomeForTennis != other.teamHomeForTennis) return false
        if (teamAwayForTennis != other.teamAwayForTennis) return false
        if (teamHomeConfrontation != other.teamHomeConfrontation) return false
        if (teamAwayConfrontation != other.teamAwayConfrontation) return false
        if (isAssociatedMatches != other.isAssociatedMatches) return false
        if (stats != other.stats) return false
        if (timeline != other.timeline) return false
        if (table != other.table) return false
        // canceled is a plain Boolean, so a change in cancellation alone makes two otherwise
        // identical events unequal.
        if (canceled != other.canceled) return false
        if (lastMatches != other.lastMatches) return false
        if (teamsMeetings != other.teamsMeetings) return false
        if (currentPeriod != other.currentPeriod) return false
        if (stadium != other.stadium) return false
        if (weatherCondition != other.weatherCondition) return false
        if (temperature != other.temperature) return false
        if (referee != other.referee) return false
        if (season != other.season) return false
        if (round != other.round) return false
        if (stageName != other.stageName) return false
        if (groupName != other.groupName) return false
        if (logoTournamentOrCountry != other.logoTournamentOrCountry) return false
        if (nameTournament != other.nameTournament) return false
        if (country != other.country) return false
        if (content != other.content) return false
        if (tennis != other.tennis) return false
        if (pointByPoint != other.pointByPoint) return false
        if (isScoringBestResultsBet != other.isScoringBestResultsBet) return false
        if (isDoublePoints != other.isDoublePoints) return false
        if (dataEventId != other.dataEventId) return false
        if (contests != other.contests) return false

        // Reached only when every property has matched.
        return true
    }

    // Mixes exactly the properties equals compares, which keeps the rule that equal objects return
    // equal hash codes.
    override fun hashCode(): Int {
        // The id seeds the hash, and each later line folds in one property as result = 31 * result
        // + hash.
        var result = id
        // Worked example: with id 2 and an attachment hash of 7, result becomes 31 * 2 + 7 = 69,
        // and the next property multiplies 69 by 31 again.
        result = 31 * result + attachment.hashCode()
        result = 31 * result + eventTitle.hashCode()
        result = 31 * result + eventSlug.hashCode()
        // Long.hashCode folds the two 32-bit halves together with xor. Dates that differ only in
        // their high bits can therefore still hash differently.
        result = 31 * result + eventDate.hashCode()
        result = 31 * result + eventEeid.hashCode()
        result = 31 * result + bonus.hashCode()
        // A null property contributes 0. Null and a non-null value whose hash is 0 collide, which
        // is allowed because equals still tells them apart.
        result = 31 * result + (tournament?.hashCode() ?: 0)
        result = 31 * result + participants.hashCode()
        result = 31 * result + eventCoupons.hashCode()
        result = 31 * result + eventResult.hashCode()
        result = 31 * result + eventSportEeid.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false, so flipping isTopEvent always
        // changes the combined hash.
        result = 31 * result + isTopEvent.hashCode()
        result = 31 * result + isEventOfDay.hashCode()
        result = 31 * result + forecastCount.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + shouldShowUnderLine.hashCode()
        result = 31 * result + (contestEventStatus?.hashCode() ?: 0)
        // hasOdds has three states here: null adds 0, true adds 1231 and false adds 1237.
        result = 31 * result + (hasOdds?.hashCode() ?: 0)
        result = 31 * result + (newEventDate?.hashCode() ?: 0)
        result = 31 * result + newStatus.hashCode()
        result = 31 * result + minute.hashCode()
        result = 31 * result + minuteExtra.hashCode()
        result = 31 * result + stadion.hashCode()
        result = 31 * result + stadiumName.hashCode()
        result = 31 * result + oddsapiId.hashCode()
        // The odds list, if present, hashes element by element in order, matching the
        // order-sensitive list comparison in equals.
        result = 31 * result + (odds?.hashCode() ?: 0)
        result = 31 * result + outcomesBookmakersRefLink.hashCode()
        result = 31 * result + lineups.hashCode()
        result = 31 * result + (lineupsNew?.hashCode() ?: 0)
        result = 31 * result + teamHome.hashCode()
        result = 31 * result + teamAway.hashCode()
        result = 31 * result + teamHomeForTennis.hashCode()
        result = 31 * result + teamAwayForTennis.hashCode()
        result = 31 * result + teamHomeConfrontation.hashCode()
        result = 31 * result + teamAwayConfrontation.hashCode()
        result = 31 * result + isAssociatedMatches.hashCode()
        result = 31 * result + (stats?.hashCode() ?: 0)
        result = 31 * result + timeline.hashCode()
        result = 31 * result + table.hashCode()
        result = 31 * result + canceled.hashCode()
        result = 31 * result + lastMatches.hashCode()
        result = 31 * result + teamsMeetings.hashCode()
        result = 31 * result + currentPeriod.hashCode()
        result = 31 * result + (stadium?.hashCode() ?: 0)
        result = 31 * result + (weatherCondition?.hashCode() ?: 0)
        result = 31 * result + (temperature?.hashCode() ?: 0)
        result = 31 * result + (referee?.hashCode() ?: 0)
        result = 31 * result + season.hashCode()
        result = 31 * result + (round?.hashCode() ?: 0)
        result = 31 * result + (stageName?.hashCode() ?: 0)
        result = 31 * result + (groupName?.hashCode() ?: 0)
        result = 31 * result + (logoTournamentOrCountry?.hashCode() ?: 0)
        result = 31 * result + (nameTournament?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (tennis?.hashCode() ?: 0)
        result = 31 * result + (pointByPoint?.hashCode() ?: 0)
        result = 31 * result + (isScoringBestResultsBet?.hashCode() ?: 0)
        result = 31 * result + (isDoublePoints?.hashCode() ?: 0)
        result = 31 * result + (dataEventId?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow throughout this chain, so large or negative results are
        // expected and harmless.
        result = 31 * result + contests.hashCode()
        return result
    }
}
