/*
 * Renders the header of a football event: team names and logos, a status block that differs for
 * finished, live or interrupted, not-started and other matches, and a review of goals and cards
 * grouped by player. The view starts in a shimmer loading state from init. setData stops the
 * shimmer, fills the team and status views, and lets a canceled flag override the status block.
 * When the event has a timeline, mapTimelineToScoreHeader turns it into six per-side lists, which
 * setFootballMatchReview binds to six RecyclerViews. The share and navigate callbacks are only
 * stored by their setters.
 */
package ru.syvevo.rbforecasts.customviews.event

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone
import ru.syvevo.data.mapper.event.mapPeriod
import ru.syvevo.domain.model.dictionaries.odds.timeline.DicTimelineTypes
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.lineups.UIFootballScore
import ru.syvevo.domain.model.lineups.UIFootballScoreEventHeader
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.FootballHeaderLayoutBinding
import ru.syvevo.rbforecasts.extensions.correctDTZone
import ru.syvevo.rbforecasts.extensions.formatDateForHeader
import ru.syvevo.rbforecasts.extensions.getPersonNameNew
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toFriendlyDateString
import ru.syvevo.rbforecasts.ui.fragments.event.FootballReviewAwayAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.FootballReviewHomeAdapter

class FootballHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned in init through inflateView before any other method can run, so later accesses
     * never hit an uninitialized lateinit.
     */
    lateinit var binding: FootballHeaderLayoutBinding
    /**
     * Both callbacks default to no-ops and are replaced by setOnNavigateClickListener and
     * setOnShareClickListener.
     */
    private var navigate: () -> Unit = {}
    private var share: () -> Unit = {}

    init {
        inflateView()
    }

    private fun inflateView() {
        // Passes this view as the parent, so the inflated layout's views live inside this header.
        binding = FootballHeaderLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.root.background = ContextCompat.getDrawable(context, R.drawable.bh_white_bottom_radius_24)
        binding.root.setPadding(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.space_20))

        // Starts in the loading state; team containers, date and time stay hidden until setData
        // calls stopShimmerEffect.
        startHeaderShimmer()

    }

    /**
     * Binds a ready header model to six RecyclerViews: goals, red cards and second-yellow cards
     * for home and away. Each call builds new adapters, so an earlier call's data is replaced
     * rather than merged. setData calls it only when the event timeline is non-empty.
     */
    fun setFootballMatchReview(uiFootballScoreEventHeader: UIFootballScoreEventHeader) {
        val mAdapterHome = FootballReviewHomeAdapter()
        val mAdapterAway = FootballReviewAwayAdapter()
        val mAdapterHomeRedCard = FootballReviewHomeAdapter()
        val mAdapterAwayRedCard = FootballReviewAwayAdapter()
        val mAdapterHomeYellowRedCard = FootballReviewHomeAdapter()
        val mAdapterAwayYellowRedCard = FootballReviewAwayAdapter()

        with(binding) {
            // Every list gets its own vertical, non-reversed LinearLayoutManager, and its adapter
            // is attached here before the lists are submitted below.
            homePlayers.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = mAdapterHome
            }
            awayPlayers.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = mAdapterAway
            }
            homePlayersRed.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = mAdapterHomeRedCard
            }
            awayPlayersRed.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = mAdapterAwayRedCard
            }
            homePlayersYellowRed.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = mAdapterHomeYellowRedCard
            }
            awayPlayersYellowRed.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = mAdapterAwayYellowRedCard
            }
        }

        val homeList = uiFootballScoreEventHeader.home
        // Each icon shows when either side has at least one entry, and is hidden otherwise.
        binding.goalImage.show(!homeList.isNullOrEmpty() || !uiFootballScoreEventHeader.away.isNullOrEmpty())

        val homeYellowRed = uiFootballScoreEventHeader.homeYellowRed
        val awayYellowRed = uiFootballScoreEventHeader.awayYellowRed
        binding.yellowRedGoalImage.show(!homeYellowRed.isNullOrEmpty() || !awayYellowRed.isNullOrEmpty())

        val homeRed = uiFootballScoreEventHeader.homeRed
        val awayRed = uiFootballScoreEventHeader.awayRed
        binding.redGoalImage.show(!homeRed.isNullOrEmpty() || !awayRed.isNullOrEmpty())

        // Unlike the icons, each list shows only when its own side has entries; e.g. home goals
        // with one scorer and away goals null show the goal icon and homePlayers but hide
        // awayPlayers.
        binding.homePlayers.show(!homeList.isNullOrEmpty())
        binding.awayPlayers.show(!uiFootballScoreEventHeader.away.isNullOrEmpty())
        binding.homePlayersRed.show(!homeRed.isNullOrEmpty())
        binding.awayPlayersRed.show(!uiFootballScoreEventHeader.awayRed.isNullOrEmpty())
        binding.homePlayersYellowRed.show(!homeYellowRed.isNullOrEmpty())
        binding.awayPlayersYellowRed.show(!uiFootballScoreEventHeader.awayYellowRed.isNullOrEmpty())

        // Lists are submitted after visibility is set, so a hidden RecyclerView still receives its
        // null or empty list.
        mAdapterHome.submitList(uiFootballScoreEventHeader.home)
        mAdapterAway.submitList(uiFootballScoreEventHeader.away)
        mAdapterHomeRedCard.submitList(uiFootballScoreEventHeader.homeRed)
        mAdapterAwayRedCard.submitList(uiFootballScoreEventHeader.awayRed)
        mAdapterHomeYellowRedCard.submitList(uiFootballScoreEventHeader.homeYellowRed)
        mAdapterAwayYellowRedCard.submitList(uiFootballScoreEventHeader.awayYellowRed)
    }


    /**
     * Fills the header from an event. The shimmer is stopped first because stopShimmerEffect
     * forces matchDay and matchTime visible, and the status branch below must then be free to hide
     * them again. A null ampEvent reaches the default branch with empty team names and placeholder
     * logos.
     */
    fun setData(event: UIEventInfo) {
        stopShimmerEffect()

        with(binding) {
            /**team info*/
            firstTeamNameTv.text = event.ampEvent?.teamHome?.let { it.nameRu ?: it.nameEn } ?: ""
            secondTeamNameTv.text = event.ampEvent?.teamAway?.let { it.nameRu ?: it.nameEn } ?: ""
            firstTeamLogo.show(true)
            secondTeamLogo.show(true)
            // let without ?. also runs for a null logo. isNullOrEmpty then sends both null and
            // empty logos to the placeholder drawable, and only a non-empty value is loaded
            // through loadImageOrSvg.
            event.ampEvent?.teamHome?.logo.let {
                if (it.isNullOrEmpty()) {
                    firstTeamLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.logo_preview_football_img
                        )
                    )
                } else {
                    firstTeamLogo.loadImageOrSvg(it)
                }
            }

            event.ampEvent?.teamAway?.logo.let {
                if (it.isNullOrEmpty()) {
                    secondTeamLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.logo_preview_football_img
                        )
                    )
                } else {
                    secondTeamLogo.loadImageOrSvg(it)
                }
            }


            /**current match status, time*/
            when (event.ampEvent?.newStatus) {
                // Finished match: the closed date and status badge replace the date and time, and
                // the final score is shown without a period or live label.
                UIStatus.IS_OVER -> {
                    matchDayClosed.show(true)
                    matchStatusClosed.show(true)
                    matchDay.show(false)
                    matchTime.show(false)
                    scoreTv.show(true)
                    periodTv.show(false)
                    liveMatch.show(false)
                    // отображение результатов в серии пенальти
                    if (event.ampEvent?.teamAway?.goalsPenalty != null && event.ampEvent?.teamHome?.goalsPenalty != null) {
                        penaltyTv.show(true)
                        val scoreStr = context.getString(
                            R.string.penalty_str,
                            event.ampEvent?.teamHome?.goalsPenalty,
                            event.ampEvent?.teamAway?.goalsPenalty
                        )
                        penaltyTv.text = scoreStr
                    }
                    matchStatusClosed.text = context.getString(R.string.exited)
                    matchStatusClosed.setBackgroundResource(R.drawable.closed_status_match_bg_str)
                    val sdfUtc = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.getDefault()
                    ).apply {
                        timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                    }
                    // The closed date text comes from formatDateForHeader; a null event date
                    // leaves the text empty.
                    matchDayClosed.text = event.ampEvent?.newEventDate?.formatDateForHeader()
                    // Missing goal counts show as 0, so home 2 and away null fill from_to_goals
                    // with 2 and 0.
                    val homeScore = event.ampEvent?.teamHome?.goals ?: 0
                    val awayScore = event.ampEvent?.teamAway?.goals ?: 0

                    scoreTv.text = context.getString(R.string.from_to_goals, homeScore, awayScore)
                    scoreTv.setTextColor(ContextCompat.getColor(context, R.color.gray_700))
                }

                // Live and interrupted matches share one layout: score, period and a live label
                // are shown, and both date blocks are hidden.
                UIStatus.LIVE,
                UIStatus.INTERRUPTED -> {
                    matchDayClosed.show(false)
                    matchStatusClosed.show(false)
                    matchDay.show(false)
                    matchTime.show(false)
                    scoreTv.show(true)
                    periodTv.show(true)
                    liveMatch.show(true)
                    // отображение результатов в серии пенальти
                    if (event.ampEvent?.teamAway?.goalsPenalty != null && event.ampEvent?.teamHome?.goalsPenalty != null) {
                        penaltyTv.show(true)
                        val scoreStr = context.getString(
                            R.string.penalty_str,
                            event.ampEvent?.teamHome?.goalsPenalty,
                            event.ampEvent?.teamAway?.goalsPenalty
                        )
                        penaltyTv.text = scoreStr
                    }
                    // An interrupted match shows a fixed label. A live one puts the current minute
                    // into live_status_match_str, or an empty string when the minute is null.
                    val liveMatchStatus =
                        if (event.ampEvent?.newStatus == UIStatus.INTERRUPTED)
                            context.getString(R.string.interrupted)
                        else context.getString(
                            R.string.live_status_match_str,
                            event.ampEvent?.minute ?: ""
                        )
                    liveMatch.text = liveMatchStatus
                    val homeScore = event.ampEvent?.teamHome?.goals ?: 0
                    val awayScore = event.ampEvent?.teamAway?.goals ?: 0
                    scoreTv.text = context.getString(R.string.from_to_goals, homeScore, awayScore)
                    scoreTv.setTextColor(ContextCompat.getColor(context, R.color.gray_700))
                    // mapPeriod is called with a possibly null period, since ampEvent and
                    // currentPeriod are both nullable here.
                    periodTv.text =
                        event.ampEvent?.currentPeriod.mapPeriod()
                    // текущий период
                }

                // Not-started match: the date and kickoff time are shown, and the score, period,
                // live label and penalty line are hidden.
                UIStatus.NOT_STARTED -> {
                    matchDayClosed.show(false)
                    matchStatusClosed.show(false)
                    matchDay.show(true)
                    matchTime.show(true)
                    scoreTv.show(false)
                    periodTv.show(false)
                    liveMatch.show(false)
                    penaltyTv.show(false)

                    // The pattern quotes T and Z as literals, so the text is read as a wall-clock
                    // time in the device zone set here, not as UTC.
                    val sdfUtc = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.getDefault()
                    ).apply {
                        // убираем тут тайм зону
                        //ставим локальную
                        timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                    }
                    // A missing event date gives an empty string, which is not parsed.
                    val now = event.ampEvent?.newEventDate?.correctDTZone() ?: ""
                    // The corrected date must match the pattern, because SimpleDateFormat.parse
                    // throws ParseException otherwise; only the empty case is handled before
                    // parsing.
                    val date = if (now.isEmpty()) null else sdfUtc.parse(now)
                    // Converts milliseconds to seconds; e.g. 1,700,000,000,123 ms becomes
                    // 1,700,000,000 s. The 0 fallback is never displayed, because matchTime stays
                    // blank when date is null.
                    val timestampInSeconds = (date?.time ?: 0) / 1000
                    matchDay.text = event.ampEvent?.newEventDate?.formatDateForHeader()
                    // matchTime keeps the text after the first dot of the friendly string, or the
                    // whole string if it has no dot; with no date it is blank.
                    matchTime.text = if (date == null) "" else
                        timestampInSeconds.toFriendlyDateString(root.context).substringAfter(".")
                }

                else -> {
                    // default status logic
                    matchDayClosed.show(false)
                    // Any other status, including null, is laid out and parsed exactly like a
                    // not-started match.
                    matchStatusClosed.show(false)
                    matchDay.show(true)
                    matchTime.show(true)
                    scoreTv.show(false)
                    periodTv.show(false)
                    liveMatch.show(false)
                    penaltyTv.show(false)

                    val sdfUtc = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.getDefault()
                    ).apply {
                        // убираем тут тайм зону
                        //ставим локальную
                        timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                    }
                    // A missing event date gives an empty string, which is not parsed.
                    val now = event.ampEvent?.newEventDate?.correctDTZone() ?: ""
                    val date = if (now.isEmpty()) null else sdfUtc.parse(now)
                    val timestampInSeconds = (date?.time ?: 0) / 1000
                    matchDay.text = event.ampEvent?.newEventDate?.formatDateForHeader()
                    matchTime.text = if (date == null) "" else
                        timestampInSeconds.toFriendlyDateString(root.context).substringAfter(".")
                }
            }


            // Проверяем параметр canceled
            if (event.ampEvent?.canceled == true) {
                // Runs after the status branch, so a canceled match always ends with the closed
                // date and the canceled badge, whatever the status branch set before; the canceled
                // background replaces the finished one.
                matchDayClosed.show(true)
                matchStatusClosed.show(true)
                matchDay.show(false)
                matchTime.show(false)
                scoreTv.show(false)
                periodTv.show(false)
                liveMatch.show(false)
                penaltyTv.show(false)
                matchDayClosed.text = event.ampEvent?.newEventDate?.formatDateForHeader()
                matchStatusClosed.text = context.getString(R.string.match_canceled)
                matchStatusClosed.setBackgroundResource(R.drawable.canceled_status_match_bg_str)
            }

            // Only a non-empty timeline rebuilds the review; a null or empty timeline leaves the
            // review lists as they were.
            val matchReview = event.ampEvent?.timeline
            if (!matchReview.isNullOrEmpty()) {
                setFootballMatchReview(mapTimelineToScoreHeader(matchReview))
            }

        }

    }

    /**
     * Reverses startHeaderShimmer by hiding the shimmer and showing the team containers, date and
     * time; setData then adjusts the date and time per status.
     */
    private fun stopShimmerEffect() = with(binding) {
        headerInfoShimmer.stopShimmer()
        headerInfoShimmer.visibility = GONE
        firstTeamContainer.visibility = VISIBLE
        secondTeamContainer.visibility = VISIBLE
        matchDay.visibility = VISIBLE
        matchTime.visibility = VISIBLE
    }

    /**
     * Public, so callers can return the header to its loading state; only setData ends that state.
     */
    fun startHeaderShimmer() = with(binding) {
        headerInfoShimmer.visibility = VISIBLE
        headerInfoShimmer.startShimmer()
        firstTeamContainer.visibility = GONE
        secondTeamContainer.visibility = GONE
        matchDay.visibility = GONE
        matchTime.visibility = GONE
    }

    /**
     * Stores the callback; each call replaces the previous one.
     */
    fun setOnShareClickListener(share: () -> Unit) {
        this.share = share
    }

    fun setOnNavigateClickListener(navigate: () -> Unit) {
        this.navigate = navigate
    }

// футбол - логика для таймлайна
// голы (SCORE_CHANGE, PENALTY_SCORE, OWN_SCORE), красные (RED_CARD)
// и желто-красные (YELLOW_SECOND_CARD) карточки хозяев и гостей
    private fun mapTimelineToScoreHeader(matchReviews: List<UIMatchReview>): UIFootballScoreEventHeader {
        // Groups timeline entries by player name into goal, red-card and second-yellow maps for
        // each side, in three passes over the same list. mutableMapOf keeps insertion order, so
        // players appear in the order of their first entry, and each player's times stay in
        // timeline order.
        val homeGoals = mutableMapOf<String, MutableList<String>>()
        val awayGoals = mutableMapOf<String, MutableList<String>>()
        val homeYellowRedCards = mutableMapOf<String, MutableList<String>>()
        val awayYellowRedCards = mutableMapOf<String, MutableList<String>>()
        val homeRedCards = mutableMapOf<String, MutableList<String>>()
        val awayRedCards = mutableMapOf<String, MutableList<String>>()

        matchReviews.forEach { review ->
            val eventId = review.event?.id ?: return@forEach

            // Only the three goal types pass; e.g. a RED_CARD entry is skipped here and picked up
            // by the second pass.
            if (eventId !in listOf(
                    DicTimelineTypes.SCORE_CHANGE.id,
                    DicTimelineTypes.PENALTY_SCORE.id,
                    DicTimelineTypes.OWN_SCORE.id
                )
            ) return@forEach

            // Only the first participant is used. Entries without a person, or whose name is blank
            // or "-", are dropped entirely.
            val person = review.participants.firstOrNull()?.person ?: return@forEach
            val personName = person.getPersonNameNew()
                .takeIf { !it.isNullOrBlank() && it != "-" } ?: return@forEach

            // Builds the minute label: time 45 with additionalTime 2 gives "45+2'", and 0 or null
            // gives "45'". Penalty and own goals get a suffix after the apostrophe, e.g. "45+2'
            // (П)".
            val time = buildString {
                val additionalTime = review.additionalTime
                when (additionalTime) {
                    null, 0 -> append("${review.time}")
                    else -> append("${review.time}+$additionalTime")
                }
                append("'")
                when (eventId) {
                    DicTimelineTypes.PENALTY_SCORE.id -> append(" (П)")
                    DicTimelineTypes.OWN_SCORE.id -> append(" (АГ)")
                }
            }

            // review.home picks the side, and getOrPut groups repeat scorers, so goals at 10 and
            // 80 by one home player become one entry with times "10'" and "80'".
            val scoresMap = if (review.home) homeGoals else awayGoals
            scoresMap.getOrPut(personName) { mutableListOf() }.add(time)
        }

        // Second pass collects red cards with the same name and minute rules as goals.
        matchReviews.forEach { review ->
            val eventId = review.event?.id ?: return@forEach
            if (eventId != DicTimelineTypes.RED_CARD.id) return@forEach

            val person = review.participants.firstOrNull()?.person ?: return@forEach
            val personName = person.getPersonNameNew()
                .takeIf { !it.isNullOrBlank() && it != "-" } ?: return@forEach

            val time = buildString {
                val additionalTime = review.additionalTime
                when (additionalTime) {
                    null, 0 -> append("${review.time}")
                    else -> append("${review.time}+$additionalTime")
                }
                append("'")
                when (eventId) {
                    DicTimelineTypes.PENALTY_SCORE.id -> append(" (П)")
                }
            }

            val cardsMap = if (review.home) homeRedCards else awayRedCards
            cardsMap.getOrPut(personName) { mutableListOf() }.add(time)
        }

        // Third pass collects second yellow cards into their own maps, with the same name and
        // minute rules.
        matchReviews.forEach { review ->
            val eventId = review.event?.id ?: return@forEach
            if (eventId != DicTimelineTypes.YELLOW_SECOND_CARD.id) return@forEach

            val person = review.participants.firstOrNull()?.person ?: return@forEach
            val personName = person.getPersonNameNew()
                .takeIf { !it.isNullOrBlank() && it != "-" } ?: return@forEach

            val time = buildString {
                val additionalTime = review.additionalTime
                when (additionalTime) {
                    null, 0 -> append("${review.time}")
                    else -> append("${review.time}+$additionalTime")
                }
                append("'")
                when (eventId) {
                    DicTimelineTypes.PENALTY_SCORE.id -> append(" (П)")
                }
            }

            val cardsMap = if (review.home) homeYellowRedCards else awayYellowRedCards
            cardsMap.getOrPut(personName) { mutableListOf() }.add(time)
        }

        // An empty map becomes null rather than an empty list; setFootballMatchReview treats both
        // alike through isNullOrEmpty, hiding that side's list.
        val homeScores =
            if (homeGoals.isEmpty()) null else homeGoals.map { (person, times) ->
                UIFootballScore(
                    person,
                    times
                )
            }

        val awayScores =
            if (awayGoals.isEmpty()) null else awayGoals.map { (person, times) ->
                UIFootballScore(
                    person,
                    times
                )
            }

        val homeYellowRedCardsList =
            if (homeYellowRedCards.isEmpty()) null else homeYellowRedCards.map { (person, times) ->
                UIFootballScore(
                    person,
                    times
                )
            }

        val awayYellowRedCardsList =
            if (awayYellowRedCards.isEmpty()) null else awayYellowRedCards.map { (person, times) ->
                UIFootballScore(
                    person,
                    times
                )
            }

        val homeRedCardsList =
            if (homeRedCards.isEmpty()) null else homeRedCards.map { (person, times) ->
                UIFootballScore(
                    person,
                    times
                )
            }

        val awayRedCardsList =
            if (awayRedCards.isEmpty()) null else awayRedCards.map { (person, times) ->
                UIFootballScore(
                    person,
                    times
                )
            }

        // Red-card and second-yellow lists go to separate fields, matching the separate
        // RecyclerViews and icons in setFootballMatchReview.
        return UIFootballScoreEventHeader(
            home = homeScores,
            away = awayScores,
            homeYellowRed = homeYellowRedCardsList,
            awayYellowRed = awayYellowRedCardsList,
            homeRed = homeRedCardsList,
            awayRed = awayRedCardsList
        )
    }
}
