/*
 * Renders a hockey match header: team names and logos, a status-dependent area with score, period,
 * date or a closed/canceled label, and per-side lists of scorers. Construction inflates the layout
 * and shows a shimmer placeholder. setData stops the shimmer, fills the views from
 * UIEventInfo.ampEvent, chooses visibility by newStatus, then applies the canceled flag over that
 * result. Last, it groups timeline entries into per-player goal times with
 * mapTimelineToScoreHeader and hands them to setHockeyMatchReview. Share and navigate callbacks
 * are only stored through their setters.
 */
package ru.syvevo.rbforecasts.customviews.event

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.lineups.UIFootballScore
import ru.syvevo.domain.model.lineups.UIFootballScoreEventHeader
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.HockeyHeaderLayoutBinding
import ru.syvevo.rbforecasts.extensions.correctDTZone
import ru.syvevo.rbforecasts.extensions.formatDateForHeader
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toFriendlyDateString
import ru.syvevo.rbforecasts.ui.fragments.event.FootballReviewAwayAdapter
import ru.syvevo.rbforecasts.ui.fragments.event.FootballReviewHomeAdapter

class HockeyHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Set through the setters further down; the empty lambdas mean the fields are never null
     * before a caller assigns one.
     */
    private var share: () -> Unit = {}
    private var navigate: () -> Unit = {}
    /**
     * Assigned in inflateView from init, so it is ready before any public method runs; it is
     * public, so outside code can reach the child views directly.
     */
    lateinit var binding: HockeyHeaderLayoutBinding

    init {
        inflateView()
    }

    private fun inflateView() {
        // Passing this as the parent attaches the inflated views to this view; the background and
        // bottom padding are then applied to binding.root.
        binding = HockeyHeaderLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.root.background = ContextCompat.getDrawable(context, R.drawable.bh_white_bottom_radius_24)
        binding.root.setPadding(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.space_20))
        // The header shows the loading placeholder until setData is called.
        startHeaderShimmer()
    }

    /**
     * Fresh adapters and layout managers are created on each call, so a repeated setData replaces
     * the scorer lists instead of adding to them.
     */
    private fun setHockeyMatchReview(
        uiFootballScoreEventHeader: UIFootballScoreEventHeader
    ) {
        val adapterHome = FootballReviewHomeAdapter()
        val adapterAway = FootballReviewAwayAdapter()

        binding.apply {
            homePlayers.apply {
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = adapterHome
            }
            awayPlayers.apply {
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = adapterAway
            }

            // goalImage is shown when either side has at least one scorer; this branch never hides
            // it.
            if (uiFootballScoreEventHeader.home?.isNotEmpty() == true) goalImage.show(true)
            else if (
                uiFootballScoreEventHeader.away?.isNotEmpty() == true
            ) goalImage.show(true)

            // Each list is hidden when its side is null or empty, so an empty column leaves no
            // space.
            homePlayers.show(
                !uiFootballScoreEventHeader.home.isNullOrEmpty()
            )

            awayPlayers.show(
                !uiFootballScoreEventHeader.away.isNullOrEmpty()
            )

            // The lists can be null, because mapTimelineToScoreHeader returns null for a side with
            // no qualifying entries.
            adapterHome.submitList(uiFootballScoreEventHeader.home)
            adapterAway.submitList(uiFootballScoreEventHeader.away)
        }
    }

    /**
     * Order matters: stopShimmerEffect makes matchDay and matchTime visible, the status branch
     * then settles their visibility, and the canceled block runs last so it overrides both.
     */
    fun setData(event: UIEventInfo) {
        stopShimmerEffect()
        event.run {
            // The Russian name is preferred, the English one is the fallback, and the text is
            // empty when both are missing.
            binding.firstTeamNameTv.text = ampEvent?.teamHome?.nameRu ?: ampEvent?.teamHome?.nameEn ?: ""
            binding.secondTeamNameTv.text = ampEvent?.teamAway?.nameRu ?: ampEvent?.teamAway?.nameEn ?: ""
            binding.firstTeamLogo.show(true)
            binding.secondTeamLogo.show(true)

            // A non-empty logo URL is loaded; a null or empty one shows the bundled hockey
            // placeholder image.
            if (!ampEvent?.teamHome?.logo.isNullOrEmpty()) {
                binding.firstTeamLogo.loadImageOrSvg(ampEvent?.teamHome?.logo ?: "")
            } else {
                binding.firstTeamLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.logo_preview_hockey_img
                    )
                )
            }

            if (!ampEvent?.teamAway?.logo.isNullOrEmpty()) {
                binding.secondTeamLogo.loadImageOrSvg(ampEvent?.teamAway?.logo ?: "")
            } else {
                binding.secondTeamLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.logo_preview_hockey_img
                    )
                )
            }

            // A null ampEvent or a null newStatus falls through to the else branch.
            when (ampEvent?.newStatus) {
                UIStatus.LIVE, UIStatus.INTERRUPTED -> {
                    binding.matchDayClosed.show(false)
                    binding.matchStatusClosed.show(false)

                    binding.scoreTv.show(true)
                    binding.periodTv.show(true)
                    binding.liveMatch.show(true)

                    // Shootout text is set only when both penalty goal counts are present.
                    if (
                        ampEvent?.teamAway?.goalsPenalty != null && ampEvent?.teamHome?.goalsPenalty != null
                    ) {
                        binding.bulletTv.show(true)
                        binding.bulletTv.text = context.getString(
                            R.string.bullets_str,
                            ampEvent?.teamHome?.goalsPenalty,
                            ampEvent?.teamAway?.goalsPenalty
                        )
                    }

                    // INTERRUPTED shows a fixed label; LIVE puts the current minute into the live
                    // string, or an empty string when the minute is null.
                    binding.liveMatch.text =
                        if (ampEvent?.newStatus == UIStatus.INTERRUPTED)
                            context.getString(
                                R.string.interrupted,
                            )
                        else context.getString(
                            R.string.live_status_match_str,
                            ampEvent?.minute ?: ""
                        )

                    // Home goals come first, then away goals, with missing counts shown as 0. For
                    // example, 3 and 1 fill the from_to_goals format in that order.
                    binding.scoreTv.text = context.getString(
                        R.string.from_to_goals,
                        ampEvent?.teamHome?.goals ?: 0,
                        ampEvent?.teamAway?.goals ?: 0
                    )
                    binding.scoreTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_700
                        )
                    )
                    binding.matchDay.show(false)
                    binding.matchTime.show(false)
                    // currentPeriod is set as it is, so a null period clears the text.
                    binding.periodTv.text = ampEvent?.currentPeriod
                }

                UIStatus.NOT_STARTED -> {
                    binding.matchDayClosed.show(false)
                    binding.matchStatusClosed.show(false)
                    binding.scoreTv.show(false)
                    binding.periodTv.show(false)
                    binding.liveMatch.show(false)
                    binding.matchDay.show(true)
                    binding.matchTime.show(true)
                    binding.bulletTv.show(false)

                    // The quoted 'Z' is matched as a literal letter, not as an offset, so the
                    // timestamp is read as local time in the device's default zone.
                    val dateFormat =
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()
                        ).apply {
                            timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                        }
                    // An empty string after correctDTZone becomes null, so parse is skipped. A
                    // string that does not match the pattern makes parse throw ParseException.
                    val formattedDate = ampEvent?.newEventDate?.correctDTZone()?.ifEmpty { null }?.let { dateFormat.parse(it) }
                    // Milliseconds become seconds, and a missing date gives 0. For example,
                    // 1700000000123 ms gives 1700000000.
                    val formattedTime = (formattedDate?.time ?: 0) /
                            1000

                    binding.matchDay.text =
                        ampEvent?.newEventDate?.formatDateForHeader()
                    // Only the text after the first "." is kept; when there is no ".",
                    // substringAfter returns the whole string.
                    binding.matchTime.text =
                        formattedTime.toFriendlyDateString(binding.root.context).substringAfter(".")
                }

                // A finished match shows the closed date and status label and the final score, and
                // hides the live and upcoming views.
                UIStatus.IS_OVER -> {
                    binding.matchDayClosed.show(true)
                    binding.matchStatusClosed.show(true)
                    binding.matchDay.show(false)
                    binding.matchTime.show(false)

                    binding.scoreTv.show(true)
                    binding.periodTv.show(false)
                    binding.liveMatch.show(false)

                    if (
                        ampEvent?.teamAway?.goalsPenalty != null && ampEvent?.teamHome?.goalsPenalty != null
                    ) {
                        binding.bulletTv.show(true)
                        binding.bulletTv.text = context.getString(
                            R.string.bullets_str,
                            ampEvent?.teamHome?.goalsPenalty,
                            ampEvent?.teamAway?.goalsPenalty
                        )
                    }
                    // The finished label and its background are set here; the canceled block below
                    // replaces both when the event is canceled.
                    binding.matchStatusClosed.text = context.getString(R.string.exited)
                    binding.matchStatusClosed.setBackgroundResource(R.drawable.closed_status_match_bg_str)

                    val dateFormat =
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()
                        ).apply {
                            timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                        }

                    binding.matchDayClosed.text =
                        ampEvent?.newEventDate?.formatDateForHeader()
                    // The score uses the same home-then-away formatting as the live branch, with
                    // missing values shown as 0.
                    binding.scoreTv.text = context.getString(
                        R.string.from_to_goals,
                        ampEvent?.teamHome?.goals ?: 0,
                        ampEvent?.teamAway?.goals ?: 0
                    )
                    binding.scoreTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_700
                        )
                    )
                }

                // NONE produces the same layout and date/time text as NOT_STARTED.
                UIStatus.NONE -> {
                    binding.matchDayClosed.show(false)
                    binding.matchStatusClosed.show(false)

                    binding.matchDay.show(true)
                    binding.matchTime.show(true)
                    binding.scoreTv.show(false)
                    binding.periodTv.show(false)
                    binding.liveMatch.show(false)
                    binding.bulletTv.show(false)

                    val dateFormat =
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()
                        ).apply {
                            timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                        }
                    val formattedDate = ampEvent?.newEventDate?.correctDTZone()?.ifEmpty { null }?.let { dateFormat.parse(it) }
                    val formattedTime = (formattedDate?.time ?: 0) /
                            1000

                    binding.matchDay.text =
                        ampEvent?.newEventDate?.formatDateForHeader()
                    binding.matchTime.text =
                        formattedTime.toFriendlyDateString(binding.root.context).substringAfter(".")
                }

                else -> {
                    // Handles any other status, including a null ampEvent; the result matches
                    // NONE.
                    binding.matchDayClosed.show(false)
                    binding.matchStatusClosed.show(false)

                    binding.matchDay.show(true)
                    binding.matchTime.show(true)
                    binding.scoreTv.show(false)
                    binding.periodTv.show(false)
                    binding.liveMatch.show(false)
                    binding.bulletTv.show(false)

                    val dateFormat =
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()
                        ).apply {
                            timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
                        }
                    val formattedDate = ampEvent?.newEventDate?.correctDTZone()?.ifEmpty { null }?.let { dateFormat.parse(it) }
                    val formattedTime = (formattedDate?.time ?: 0) /
                            1000

                    binding.matchDay.text =
                        ampEvent?.newEventDate?.formatDateForHeader()
                    binding.matchTime.text =
                        formattedTime.toFriendlyDateString(binding.root.context).substringAfter(".")
                }
            }

            // Runs after the status branch regardless of which branch ran: the date stays, the
            // time, score, period, live and shootout views are hidden, and the status label reads
            // as canceled.
            if (ampEvent?.canceled == true) {
                binding.matchDayClosed.show(true)
                binding.matchStatusClosed.show(true)

                binding.matchDay.show(true)
                binding.matchTime.show(false)
                binding.scoreTv.show(false)
                binding.periodTv.show(false)
                binding.liveMatch.show(false)
                binding.bulletTv.show(false)

                binding.matchDay.text =
                    ampEvent?.newEventDate?.formatDateForHeader()
                binding.matchStatusClosed.text = context.getString(R.string.match_canceled)
                binding.matchStatusClosed.setBackgroundResource(R.drawable.canceled_status_match_bg_str)
            }

            // With a null or empty timeline, the scorer lists from an earlier call stay as they
            // were.
            if (!ampEvent?.timeline.isNullOrEmpty()) {
                setHockeyMatchReview(
                    mapTimelineToScoreHeader(
                        ampEvent?.timeline ?: listOf()
                    )
                )
            }
        }
    }

    /**
     * Reveals the team containers and both date views; setData's status branches then decide
     * whether matchDay and matchTime stay visible.
     */
    private fun stopShimmerEffect() {
        binding.apply {
            headerInfoShimmer.stopShimmer()
            headerInfoShimmer.visibility = GONE
            firstTeamContainer.visibility = VISIBLE
            secondTeamContainer.visibility = VISIBLE
            matchDay.visibility = VISIBLE
            matchTime.visibility = VISIBLE
        }
    }

    /**
     * Public, so the placeholder can be brought back; it hides the same views that
     * stopShimmerEffect reveals.
     */
    fun startHeaderShimmer() {
        binding.apply {
            headerInfoShimmer.visibility = VISIBLE
            headerInfoShimmer.startShimmer()
            firstTeamContainer.visibility = GONE
            secondTeamContainer.visibility = GONE
            matchDay.visibility = GONE
            matchTime.visibility = GONE
        }
    }

    /**
     * Replaces any previously stored share callback.
     */
    fun setOnShareClickListener(share: () -> Unit) {
        this.share = share
    }

    /**
     * Replaces any previously stored navigate callback.
     */
    fun setOnNavigateClickListener(navigate: () -> Unit) {
        this.navigate = navigate
    }

    private fun mapTimelineToScoreHeader(
        timeline: List<UIMatchReview>
    ): UIFootballScoreEventHeader {
        // The maps are keyed by first name and keep insertion order, so players appear in the
        // order of their first entry, and two players with the same first name are merged into one
        // entry.
        val goalsHome = mutableMapOf<String, MutableList<String>>()
        val goalsAway = mutableMapOf<String, MutableList<String>>()

        for (review in timeline) {
            if (review.event?.id == 54) { // Only timeline events of type 54, grouped by player
                // Entries with no participant, or with a null or blank first name, are skipped.
                val participant = review.participants.firstOrNull() ?: continue
                val playerName =
                    participant.person?.firstName?.takeIf { it.isNotBlank() } ?: continue
                // The minute gets a trailing apostrophe, so time 12 becomes "12'".
                val formattedTime = "${review.time}'"

                // Only home == true counts as home; false and null both go to the away side.
                val targetMap =
                    if (review.home == true) goalsHome else {
                        goalsAway
                    }
                // Times for one player are appended in timeline order. For example, entries at 5
                // and 40 for the same player give that player ["5'", "40'"].
                targetMap.getOrPut(playerName) { mutableListOf() }.add(formattedTime)
            }
        }

        // An empty map becomes null rather than an empty list, and each remaining entry becomes a
        // UIFootballScore holding the player name and that player's list of times.
        return UIFootballScoreEventHeader(
            home = goalsHome.takeIf { it.isNotEmpty() }
                ?.map { (player, time) -> UIFootballScore(player, time) },
            away = goalsAway.takeIf { it.isNotEmpty() }
                ?.map { (player, time) -> UIFootballScore(player, time) }
        )
    }
}
