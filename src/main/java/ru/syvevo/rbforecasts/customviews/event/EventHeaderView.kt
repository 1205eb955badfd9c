/*
 * Shows a match header: team names and logos at the sides, and a centre area whose content depends
 * on the match status (date and time, live score with minute and period, paused score, a
 * struck-through date for a moved match, or the final score). Inflation starts a shimmer
 * placeholder that hides the team and date views. `setData` stops that placeholder before it fills
 * anything, and `startHeaderShimmer` can bring it back. `setFootballMatchReview` fills two
 * vertical lists, one per side, separately from `setData`. Two click callbacks are stored as no-op
 * lambdas until callers register their own.
 */
package ru.syvevo.rbforecasts.customviews.event

import android.content.Context
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.domain.model.event.PeriodEvents
import ru.syvevo.domain.model.event.StatusesEvent
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.lineups.UIFootballScoreEventHeader
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.EventHeaderLayoutBinding
import ru.syvevo.rbforecasts.extensions.getFirstLetter
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toFriendlyDateString
import ru.syvevo.rbforecasts.ui.fragments.event.FootballReviewAwayAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.FootballReviewHomeAdapter

class EventHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Assigned in `init` through `inflateView` before any other member can run, so every public
     * method can read it without a check.
     */
    lateinit var binding: EventHeaderLayoutBinding

    init {
        inflateView()
    }

    private fun inflateView() {
        // Passing this view as the parent attaches the inflated children to it, so the background
        // and padding set on `binding.root` below style the whole header.
        binding = EventHeaderLayoutBinding.inflate(LayoutInflater.from(context), this)

        binding.root.background = ContextCompat.getDrawable(context, R.drawable.bh_white_bottom_radius_24)
        binding.root.setPadding(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.space_20))
        // The header starts in its loading state, with team containers and date views gone, until
        // `setData` is called.
        startHeaderShimmer()
    }

    /**
     * Each call builds new adapters and layout managers for both lists, so any earlier lists are
     * replaced rather than merged. Each side is shown only when its list is non-empty.
     */
    fun setFootballMatchReview(uiFootballScoreEventHeader: UIFootballScoreEventHeader) {

        val homeReviewAdapter = FootballReviewHomeAdapter()
        val awayReviewAdapter = FootballReviewAwayAdapter()

        with(binding.homePlayers){
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = homeReviewAdapter
        }
        with(binding.awayPlayers){
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = awayReviewAdapter
        }

        // The goal image is switched on when at least one side has entries.
        if (!uiFootballScoreEventHeader.home.isNullOrEmpty() || !uiFootballScoreEventHeader.away.isNullOrEmpty()) binding.goalImage.show(true)

        binding.homePlayers.show(!uiFootballScoreEventHeader.home.isNullOrEmpty())
        binding.awayPlayers.show(!uiFootballScoreEventHeader.away.isNullOrEmpty())
        homeReviewAdapter.submitList(uiFootballScoreEventHeader.home)
        awayReviewAdapter.submitList(uiFootballScoreEventHeader.away)
    }


    /**
     * The shimmer is stopped first so that the containers it hid are visible again before they are
     * filled. The status branch further down then hides whatever that status does not use.
     */
    fun setData(event: UIEventInfo) {

        stopShimmerEffect()

        // Falls back to the `ampEvent` participants only when the single-event list is empty, and
        // to an empty list when there is no `ampEvent`.
        val participants = event.singleEvent.participants.ifEmpty {
            event.ampEvent?.participants ?: emptyList()
        }

        // The first entry is treated as home and the last as away. With a single participant, both
        // sides resolve to the same entry.
        val homeTeam = participants.firstOrNull()
        val awayTeam = participants.lastOrNull()

        val homeTeamAmp = event.ampEvent?.teamHome
        val awayTeamAmp = event.ampEvent?.teamAway

        // A non-empty participant name wins. Otherwise the `ampEvent` Russian name is used, or the
        // English name when the Russian one is empty. Example: name "" with nameRu "" and nameEn
        // "X" gives "X". A null nameRu skips nameEn and yields "".
        val homeName = homeTeam?.name.takeIf { !it.isNullOrEmpty() }
            ?: homeTeamAmp?.nameRu?.ifEmpty { event.ampEvent?.teamHome?.nameEn }
            ?: ""

        val awayName = awayTeam?.name.takeIf { !it.isNullOrEmpty() }
            ?: awayTeamAmp?.nameRu?.ifEmpty { event.ampEvent?.teamAway?.nameEn }
            ?: ""

        // The same fallback as for names, but the result may stay null. That null case is handled
        // below by the letter placeholder.
        val homeLogo = homeTeam?.logo.takeIf { !it.isNullOrEmpty() } ?: homeTeamAmp?.logo
        val awayLogo = awayTeam?.logo.takeIf { !it.isNullOrEmpty() } ?: awayTeamAmp?.logo

        // When both names are empty, the team block keeps whatever text and logos it already
        // showed.
        if (homeName.isNotEmpty() || awayName.isNotEmpty()) {

            binding.firstTeamNameTv.text = homeName
            binding.secondTeamNameTv.text = awayName

            // With a logo, the image is loaded and the letter placeholder is hidden. Without one,
            // the first letter of the resolved name stands in its place.
            if (!homeLogo.isNullOrEmpty()) {
                binding.firstTeamLogo.show(true)
                binding.firstTeamLogoText.show(false)
                binding.firstTeamLogo.loadImageOrSvg(homeLogo)
            } else {
                binding.firstTeamLogoText.text = homeName.getFirstLetter()
                binding.firstTeamLogo.show(false)
                binding.firstTeamLogoText.show(true)
            }

            if (!awayLogo.isNullOrEmpty()) {
                binding.secondTeamLogo.show(true)
                binding.secondTeamLogoText.show(false)
                binding.secondTeamLogo.loadImageOrSvg(awayLogo)
            } else {
                binding.secondTeamLogoText.text = awayName.getFirstLetter()
                binding.secondTeamLogo.show(false)
                binding.secondTeamLogoText.show(true)
            }
        }

        // Maps the two odds team ids to `newOdds` participant ids, which are used later to pick
        // score rows. If several participants share a team id, the last one wins. If none matches,
        // the id stays 0, so only score rows with participantId 0 would count.
        var homeParticipantId = 0L
        var awayParticipantId = 0L

        for (i in event.newOdds.participants.indices) {
            if (event.newOdds.participants[i].teamId == event.odds.firstTeamId) {
                homeParticipantId = event.newOdds.participants[i].id
            }

            if (event.newOdds.participants[i].teamId == event.odds.secondTeamId) {
                awayParticipantId = event.newOdds.participants[i].id
            }
        }

        // A non-zero `newOdds` status wins. Otherwise the `ampEvent` status is translated, and a
        // null `ampEvent` gives `EXPECTED`. Example: statusId 0 with newStatus `CANCELED` selects
        // the `MOVED` branch.
        val statusId =
            if (event.newOdds.statusId != 0) event.newOdds.statusId else {
                when (event.ampEvent?.newStatus) {
                    UIStatus.NOT_STARTED -> StatusesEvent.EXPECTED.id
                    UIStatus.LIVE -> StatusesEvent.LIVE.id
                    UIStatus.IS_OVER, UIStatus.WALKOVER, UIStatus.RETIRED -> StatusesEvent.FINISHED.id
                    UIStatus.INTERRUPTED -> StatusesEvent.PAUSE.id
                    UIStatus.CANCELED -> StatusesEvent.MOVED.id
                    else -> StatusesEvent.EXPECTED.id
                }
            }


        // The `ampEvent` goals are only the fallback score when `newOdds` has no score rows.
        // Inside the non-empty branches, locals with the same names start again from 0.
        val homeScore = homeTeamAmp?.goals ?: 0
        val awayScore = awayTeamAmp?.goals ?: 0

        // Picks the centre layout from the resolved status id. Each branch sets the visibility of
        // all the views it relies on, because the previous call may have left any state behind.
        when (statusId) {
            StatusesEvent.EXPECTED.id -> {
                binding.scoreTv.show(false)
                binding.periodTv.show(false)
                binding.elipsContainer.show(false)
                binding.matchDay.show(true)
                binding.matchTime.show(true)

                // Uses the single-event date when it is non-zero, then the `ampEvent` date, and
                // finally 0.
                val date =
                    event.singleEvent.eventDate.takeIf { it != 0L } ?: event.ampEvent?.eventDate
                    ?: 0L
                // The friendly string is split at its first dot: the text before the dot becomes
                // the day and the text after it becomes the time. With no dot, Kotlin returns the
                // whole string for both halves.
                binding.matchDay.text = date
                    .toFriendlyDateString(context)
                    .substringBefore(".")

                binding.matchTime.text = date
                    .toFriendlyDateString(context)
                    .substringAfter(".")
            }

            StatusesEvent.LIVE.id -> {
                binding.matchDay.show(false)
                binding.matchTime.show(false)
                binding.scoreTv.show(true)
                binding.periodTv.show(true)
                binding.elipsContainer.show(true)

                // Both null and 0 hide the minute view and `elipseTmg`. For example, gameMinute 37
                // is formatted through the apostrophe string resource.
                if (event.newOdds.gameMinute != null && event.newOdds.gameMinute != 0) {
                    binding.minuteTv.show(true)
                    binding.elipseTmg.show(true)
                    binding.minuteTv.text = context.getString(
                        R.string.apostrophe,
                        event.newOdds.gameMinute
                    )
                } else {
                    binding.minuteTv.show(false)
                    binding.elipseTmg.show(false)
                }

                // Passes the highest period value among the score rows, or -1 when there are none.
                binding.periodTv.text = Constants.setPeriodTxt(
                    event.newOdds.scores
                        .sortedByDescending { it.period }
                        .firstOrNull()?.period ?: -1
                )

                // Only rows whose period is one of the five full-game ids count. A later matching
                // row overwrites an earlier one for the same side. Example: rows (full game, home,
                // 1) and (full game, away, 2) give `from_to_goals` with 1 and 2.
                val score: String =
                    if (event.newOdds.scores.isNotEmpty()) {
                        var homeScore = 0
                        var awayScore = 0

                        for (i in event.newOdds.scores.indices) {
                            if (event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES.id
                                || event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES2.id
                                || event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES3.id
                                || event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES4.id
                                || event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES5.id
                            ) {
                                if (event.newOdds.scores[i].participantId == homeParticipantId) {
                                    homeScore = event.newOdds.scores[i].value
                                }
                                if (event.newOdds.scores[i].participantId == awayParticipantId) {
                                    awayScore = event.newOdds.scores[i].value
                                }
                            }
                        }

                        context.getString(
                            R.string.from_to_goals,
                            homeScore,
                            awayScore
                        )
                    } else {
                        context.getString(
                            R.string.from_to_goals,
                            homeScore,
                            awayScore
                        )
                    }

                binding.scoreTv.text = score
                // Live scores are blue. The paused and finished branches use `gray_400`.
                binding.scoreTv.setTextColor(ContextCompat.getColor(context, R.color.blue_600))
            }

            StatusesEvent.PAUSE.id -> {
                binding.matchDay.show(false)
                binding.matchTime.show(false)
                binding.scoreTv.show(true)
                binding.periodTv.show(true)
                binding.elipsContainer.show(true)
                binding.minuteTv.show(false)
                binding.elipseTmg.show(false)

                // The pause label takes the place of the period text, and the minute views stay
                // hidden.
                binding.periodTv.text = context.getString(R.string.event_pause)

                val score: String =
                    if (event.newOdds.scores.isNotEmpty()) {
                        var homeScore = 0
                        var awayScore = 0

                        for (i in event.newOdds.scores.indices) {
                            // Same rule as the live score: only full-game period rows count.
                            if (event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES.id
                                || event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES2.id
                                || event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES3.id
                                || event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES4.id
                                || event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES5.id
                            ) {
                                if (event.newOdds.scores[i].participantId == homeParticipantId) {
                                    homeScore = event.newOdds.scores[i].value
                                }
                                if (event.newOdds.scores[i].participantId == awayParticipantId) {
                                    awayScore = event.newOdds.scores[i].value
                                }
                            }
                        }

                        context.getString(
                            R.string.from_to_goals,
                            homeScore,
                            awayScore
                        )
                    } else {
                        context.getString(
                            R.string.from_to_goals,
                            homeScore,
                            awayScore
                        )
                    }

                binding.scoreTv.text = score
                binding.scoreTv.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
            }

            // A moved match shows no score. Instead, the time part of the date string goes into
            // `scoreTv`.
            StatusesEvent.MOVED.id -> {
                binding.matchDay.show(false)
                binding.matchTime.show(false)
                binding.scoreTv.show(true)
                binding.periodTv.show(true)
                binding.elipsContainer.show(true)
                binding.minuteTv.show(false)
                binding.elipseTmg.show(false)

                binding.periodTv.text = context.getString(R.string.event_moved)

                val date =
                    event.singleEvent.eventDate.takeIf { it != 0L } ?: event.ampEvent?.eventDate
                    ?: 0L
                // Reuses the date fallback from the expected branch and keeps only the text after
                // the first dot.
                val formattedDate = date.toFriendlyDateString(context).substringAfter(".")
                val spannable = SpannableString(formattedDate)
                // The strikethrough covers the whole string, from index 0 to its length.
                spannable.setSpan(StrikethroughSpan(), 0, formattedDate.length, 0)
                binding.scoreTv.text = spannable
                binding.scoreTv.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
            }

            // Finished, extra-time and penalty endings share one display with the "exited" label
            // and a gray final score.
            StatusesEvent.FINISHED.id, StatusesEvent.ENDED_AFTER_EXTRA_TIME.id, StatusesEvent.ENDED_AFTER_PENALTIES.id -> {
                binding.matchDay.show(false)
                binding.matchTime.show(false)
                binding.scoreTv.show(true)
                binding.periodTv.show(true)
                binding.elipsContainer.show(true)
                binding.minuteTv.show(false)
                binding.elipseTmg.show(false)

                binding.periodTv.text = context.getString(R.string.exited)

                val score: String =
                    if (event.newOdds.scores.isNotEmpty()) {
                        var homeScore = 0
                        var awayScore = 0

                        for (i in event.newOdds.scores.indices) {
                            if (event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES.id
                                || event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES2.id
                                || event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES3.id
                                || event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES4.id
                                || event.newOdds.scores[i].period == PeriodEvents.FULL_GAMES5.id
                            ) {
                                if (event.newOdds.scores[i].participantId == homeParticipantId) {
                                    homeScore = event.newOdds.scores[i].value
                                }
                                if (event.newOdds.scores[i].participantId == awayParticipantId) {
                                    awayScore = event.newOdds.scores[i].value
                                }
                            }
                        }

                        context.getString(
                            R.string.from_to_goals,
                            homeScore,
                            awayScore
                        )
                    } else {
                        context.getString(
                            R.string.from_to_goals,
                            homeScore,
                            awayScore
                        )
                    }

                binding.scoreTv.text = score
                binding.scoreTv.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
            }

            else -> {
                // Any other status id shows the date again, read only from `singleEvent` without
                // the `ampEvent` fallback. `minuteTv` and `elipseTmg` are left as they were.
                binding.matchDay.show(true)
                binding.matchTime.show(true)
                binding.scoreTv.show(false)
                binding.periodTv.show(false)
                binding.elipsContainer.show(false)
                binding.matchDay.text =
                    event.singleEvent.eventDate?.toFriendlyDateString(context)?.substringBefore(".")
                binding.matchTime.text =
                    event.singleEvent.eventDate?.toFriendlyDateString(context)?.substringAfter(".")
            }
        }
    }


    /**
     * Mirrors `startHeaderShimmer` by restoring the same four views it hid.
     */
    private fun stopShimmerEffect() {
        binding.headerInfoShimmer.stopShimmer()
        binding.headerInfoShimmer.visibility = GONE

        binding.firstTeamContainer.visibility = VISIBLE
        binding.secondTeamContainer.visibility = VISIBLE
        binding.matchDay.visibility = VISIBLE
        binding.matchTime.visibility = VISIBLE
    }

    /**
     * Public so callers can put the header back into its loading state before fresh data arrives.
     */
    fun startHeaderShimmer() {
        binding.headerInfoShimmer.visibility = VISIBLE
        binding.headerInfoShimmer.startShimmer()

        binding.firstTeamContainer.visibility = GONE
        binding.secondTeamContainer.visibility = GONE
        binding.matchDay.visibility = GONE
        binding.matchTime.visibility = GONE
    }

    /**
     * The no-op default lets the field hold a valid lambda before any listener is set.
     */
    private var share: () -> Unit = {}

    /**
     * Replaces any earlier callback, so only the last registered one is kept.
     */
    fun setOnShareClickListener(share: () -> Unit) {
        this.share = share
    }

    private var navigate: () -> Unit = {}


    /**
     * Like the share setter, each call replaces the previously stored lambda.
     */
    fun setOnNavigateClickListener(navigate: () -> Unit) {
        this.navigate = navigate
    }
}
