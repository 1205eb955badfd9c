/*
 * Renders each play-off bracket pair as a row with one or two matches, showing dates, team names
 * and logos and a per-match bet status, and lets the user pick a winner by tapping a team. The
 * rows come from BaseAdapter, while the user's bets sit in a separate list set by updateStatuses.
 * Each bind looks up the bet whose winner is a team of the shown match. Status text and colour
 * come from getStatusStyle, team highlighting from applyBackgroundStyle, and logos from a
 * Glide-backed TextView extension. Team taps go out through itemClick with a flag that tells a new
 * bet from a change, and date taps go out through infoClick.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.contests.BracketStageInfoPair
import ru.syvevo.domain.model.contests.PlayoffGridBet
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ContestMatchPlayOffItemBinding
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * itemClick receives the chosen winner, with true for a first bet or false for changing an
 * existing one; infoClick receives the match whose date was tapped.
 */
class ContestMatchesPlayOffListAdapter(
    private val itemClick: (MatchParams, Boolean) -> Unit,
    private val infoClick: (BracketStageInfoPair) -> Unit
) :
    BaseAdapter<ViewBinding, BracketStagePairWrapper, BaseViewHolder<BracketStagePairWrapper, ViewBinding>>() {

    /**
     * All view holders share this list and read it at bind time, so a new list only shows on
     * screen after a rebind.
     */
    private var bets: List<PlayoffGridBet> = emptyList()

    /**
     * Every row uses the same layout, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int) = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BracketStagePairWrapper, ViewBinding> {
        val itemBinding =
            ContestMatchPlayOffItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(itemBinding)
    }

    /**
     * Replaces the whole list and rebinds every row, since any row may hold a match the new bets
     * refer to; this also refreshes the bet flags captured by the team click listeners.
     */
    fun updateStatuses(bets: List<PlayoffGridBet>) {
        this.bets = bets
        notifyDataSetChanged()
    }

    private inner class ItemViewHolder(private val binding: ContestMatchPlayOffItemBinding) :
        BaseViewHolder<BracketStagePairWrapper, ViewBinding>(binding) {
        override fun bind(item: BracketStagePairWrapper, context: Context) {
            // Row clicks are not used, only team and date listeners; clearing here stops a
            // recycled row from keeping an old listener.
            binding.root.setOnClickListener(null)

            // First stage
            val firstBet = bets.firstOrNull { it.winnerTeamId == item.firstMatch.team1?.id || it.winnerTeamId == item.firstMatch.team2?.id }
            // firstBet is the first bet whose winner is either team of this match. With no bet,
            // getStatusStyle never returns a background, so a flag that is true because both ids
            // are null still clears the team's background.
            val isFirstTeam1Participant = item.firstMatch.team1?.id == firstBet?.winnerTeamId
            val isFirstTeam2Participant = item.firstMatch.team2?.id == firstBet?.winnerTeamId

            val firstStatusStyle = getStatusStyle(firstBet, item.firstMatch)
            binding.statusFirst.text = firstStatusStyle.text
            binding.statusFirst.setTextColor(firstStatusStyle.textColor)
            if (firstStatusStyle.isParticipant) {
                // The check icon is 16dp at the end of the status text; setCompoundDrawables draws
                // with the drawable's own bounds, so they are set first, or it would draw with
                // empty bounds.
                val sizePx = (16 * binding.statusFirst.context.resources.displayMetrics.density).toInt()
                val iconBlue = ContextCompat.getDrawable(binding.statusFirst.context, R.drawable.ic_check_blue)?.apply {
                    setBounds(0, 0, sizePx, sizePx)
                }
                binding.statusFirst.setCompoundDrawables(null, null, iconBlue, null)
            } else {
                // Removing the icon matters on recycled rows that earlier showed a participating
                // bet.
                binding.statusFirst.setCompoundDrawables(null, null, null, null)
            }
            // Only the team the bet names as winner gets the status background; e.g. a processed
            // bet on team2 worth 3 points tints only the away view green, with status "+3 балла".
            applyBackgroundStyle(
                binding.homeTeamFirst,
                if (isFirstTeam1Participant) firstStatusStyle.backgroundRes else null
            )
            applyBackgroundStyle(
                binding.awayTeamFirst,
                if (isFirstTeam2Participant) firstStatusStyle.backgroundRes else null
            )

            // Second stage
            val secondBet = bets.firstOrNull { it.winnerTeamId == item.secondMatch?.team1?.id || it.winnerTeamId == item.secondMatch?.team2?.id }
            val isSecondTeam1Participant = item.secondMatch?.team1?.id == secondBet?.winnerTeamId
            val isSecondTeam2Participant = item.secondMatch?.team2?.id == secondBet?.winnerTeamId

            val secondStatusStyle = getStatusStyle(secondBet, item.secondMatch)
            binding.statusSecond.text = secondStatusStyle.text
            binding.statusSecond.setTextColor(secondStatusStyle.textColor)
            if (secondStatusStyle.isParticipant) {
                val sizePx = (16 * binding.statusSecond.context.resources.displayMetrics.density).toInt()
                val iconBlue = ContextCompat.getDrawable(binding.statusSecond.context, R.drawable.ic_check_blue)?.apply {
                    setBounds(0, 0, sizePx, sizePx)
                }
                binding.statusSecond.setCompoundDrawables(null, null, iconBlue, null)
            } else {
                binding.statusSecond.setCompoundDrawables(null, null, null, null)
            }
            applyBackgroundStyle(
                binding.homeTeamSecond,
                if (isSecondTeam1Participant) secondStatusStyle.backgroundRes else null
            )
            applyBackgroundStyle(
                binding.awayTeamSecond,
                if (isSecondTeam2Participant) secondStatusStyle.backgroundRes else null
            )

            // A row with only one match treats it as final, which suppresses the info icon beside
            // its date.
            bindMatch(item.stageDate, item.firstMatch, binding.dateFirst, binding.homeTeamFirst, binding.awayTeamFirst, item.secondMatch == null, bet = firstBet)

            // Both branches set every second-match view, because a recycled row may switch between
            // one and two matches.
            if (item.secondMatch != null) {
                binding.secondDateTime.visibility = View.VISIBLE
                binding.statusSecond.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                binding.nextPart.visibility = View.VISIBLE
                binding.homeTeamSecond.visibility = View.VISIBLE
                binding.awayTeamSecond.visibility = View.VISIBLE
                bindMatch(item.stageDate, item.secondMatch, binding.datesSecond, binding.homeTeamSecond, binding.awayTeamSecond, false, bet = secondBet)
            } else {
                binding.secondDateTime.visibility = View.GONE
                binding.line.visibility = View.GONE
                binding.nextPart.visibility = View.GONE
                binding.homeTeamSecond.visibility = View.GONE
                binding.awayTeamSecond.visibility = View.GONE
                binding.statusSecond.visibility = View.GONE
                // Clearing text, logos and listeners as well as hiding the views keeps old content
                // and stale clicks out of the hidden views.
                binding.datesSecond.text = ""
                binding.homeTeamSecond.text = ""
                binding.awayTeamSecond.text = ""
                binding.homeTeamSecond.setCompoundDrawables(null, null, null, null)
                binding.awayTeamSecond.setCompoundDrawables(null, null, null, null)
                binding.homeTeamSecond.setOnClickListener(null)
                binding.awayTeamSecond.setOnClickListener(null)
            }
        }

        private fun bindMatch(
            stageDate: String?,
            match: BracketStageInfoPair,
            dateView: TextView,
            homeView: TextView,
            awayView: TextView,
            isFinal: Boolean = false,
            bet: PlayoffGridBet? = null
        ) {
            // Only the first entry of match.matches decides the match status, here and in
            // getStatusStyle.
            val isMatchIsOver = match.matches?.firstOrNull()?.status == "is-over"
            val isMatchNotStarted = match.matches?.firstOrNull()?.status == "not-started"

            // With no bet, neither team counts as bet on. The stage flags above compare without
            // that check.
            val (hasBetOnTeam1, hasBetOnTeam2) =
                (bet != null && bet.winnerTeamId == match.team1?.id) to (bet != null && bet.winnerTeamId == match.team2?.id)

            // Converts 12dp icon size and 4dp padding to pixels by screen density; e.g. density
            // 2.0 gives 24px and 8px.
            val sizePx = (12 * dateView.context.resources.displayMetrics.density).toInt()
            val paddingPx = (4 * dateView.context.resources.displayMetrics.density).toInt()

            // The info icon shows only for a finished match that is not the final of its row.
            val iconPlus = if (isFinal || !isMatchIsOver) {
                null
            } else {
                ContextCompat.getDrawable(dateView.context, R.drawable.ic_info_btn)
            }

            // These winner flags, not the bet flags, decide whether the arrow icon appears beside
            // a team's logo.
            val isTeam1Participant = match.team1?.id == match.winner
            val isTeam2Participant = match.team2?.id == match.winner

            // Дата и время
            val matchDate = formatMatchDateTime(match.matches?.firstOrNull()?.beginAt)
            // An empty result means the begin time was missing or unparseable; the date view then
            // gets no text, icon or click.
            if (matchDate.isNotEmpty()) {
                dateView.text = matchDate
                iconPlus?.apply {
                    setBounds(0, 0, sizePx, sizePx)
                    dateView.setCompoundDrawables(null, null, this, null)
                    dateView.compoundDrawablePadding = paddingPx
                } ?: dateView.setCompoundDrawables(null, null, null, null)
                // The date is clickable whenever it is shown, with or without the info icon.
                dateView.setOnClickListener {
                    infoClick.invoke(match)
                }
            } else {
                dateView.text = ""
                dateView.setCompoundDrawables(null, null, null, null)
                dateView.setOnClickListener(null)
            }

            // Имена команд
            homeView.text = match.team1?.nameRu ?: "TBD"
            // A team not yet known shows TBD and, having no logo URL, only the placeholder image.
            awayView.text = match.team2?.nameRu ?: "TBD"

            // Логотипы команд
            homeView.loadCompoundDrawableStart(
                match.team1?.logo,
                R.drawable.ic_broadcast_goal_1,
                isTeam1Participant
            )
            awayView.loadCompoundDrawableStart(
                match.team2?.logo,
                R.drawable.ic_broadcast_goal_1,
                isTeam2Participant
            )

            // Клики по командам
            homeView.setOnClickListener {
                // In effect a tap counts only when the stage date is already past and this match's
                // first entry is still "not-started"; a missing or unparseable stage date blocks
                // every tap.
                if (isStageStarted(stageDate) && (!isStageStarted(stageDate) || isMatchNotStarted)) {
                    // The bet flags are fixed when the row is bound, so a bet placed through
                    // itemClick only counts here after updateStatuses rebinds the row.
                    if (hasBetOnTeam1 || hasBetOnTeam2) {
                        // Меняем ставку только если выбрали другую команду
                        if (hasBetOnTeam2 && !hasBetOnTeam1) {
                            itemClick(
                                MatchParams(
                                    id = bet?.id ?: "",
                                    team1Id = match.team1?.id,
                                    team2Id = match.team2?.id,
                                    winnerId = match.team1?.id,
                                ), false
                            )
                        }
                    } else {
                        // Первое голосование — создаём ставку
                        itemClick(
                            MatchParams(
                                team1Id = match.team1?.id,
                                team2Id = match.team2?.id,
                                winnerId = match.team1?.id
                            ), true
                        )
                    }
                }
            }

            awayView.setOnClickListener {
                // Mirrors the home-team listener with the teams swapped: winnerId is team2, and a
                // change is sent only when the bet is on team1.
                if (isStageStarted(stageDate) && (!isStageStarted(stageDate) || isMatchNotStarted)) {
                    if (hasBetOnTeam1 || hasBetOnTeam2) {
                        // Меняем ставку только если выбрали другую команду
                        if (hasBetOnTeam1 && !hasBetOnTeam2) {
                            itemClick(
                                MatchParams(
                                    id = bet?.id ?: "",
                                    team1Id = match.team1?.id,
                                    team2Id = match.team2?.id,
                                    winnerId = match.team2?.id,
                                ), false
                            )
                        }
                    } else {
                        // Первое голосование — создаём ставку
                        itemClick(
                            MatchParams(
                                team1Id = match.team1?.id,
                                team2Id = match.team2?.id,
                                winnerId = match.team2?.id
                            ), true
                        )
                    }
                }
            }
        }

        override fun onItemClick(item: BracketStagePairWrapper) = Unit
    }
}

/**
 * Built once on first use. It prints the day, the full Russian month name, a four-digit year and
 * 24-hour time, in the zone the parsed string carries rather than the device's zone.
 */
private val DATE_TIME_FORMATTER: DateTimeFormatter by lazy {
    DateTimeFormatter.ofPattern("d MMMM yyyy - HH:mm", Locale("ru"))
}

/**
 * isFirstHomeWin adds the arrow icon at the end, but only after a Glide load succeeds or fails, so
 * the arrow never appears when the URL is null or empty.
 */
private fun TextView.loadCompoundDrawableStart(url: String?, placeholderRes: Int, isFirstHomeWin: Boolean) {
    val size = (24 * context.resources.displayMetrics.density).toInt()

    val defaultDrawable = ContextCompat.getDrawable(context, placeholderRes)?.apply { setBounds(0, 0, size, size) }
    val eye = ContextCompat.getDrawable(context, R.drawable.arrow_up_circle)?.apply { setBounds(0, 0, size, size) }

    // Cancels any load still running for this recycled view, so an older logo cannot land on the
    // new row, then shows the placeholder at once.
    Glide.with(context).clear(this)
    this.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null)

    if (!url.isNullOrEmpty()) {
        // override decodes the logo as a 24dp square.
        Glide.with(context)
            .load(url)
            .override(size, size)
            .into(object : CustomViewTarget<TextView, Drawable>(this) {
                override fun onResourceCleared(placeholder: Drawable?) {
                    // When the load is cleared, the arrow is dropped and only the start image
                    // stays.
                    view.setCompoundDrawablesWithIntrinsicBounds(placeholder ?: defaultDrawable, null, null, null)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    view.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, if (isFirstHomeWin) eye else null, null)
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    resource.setBounds(0, 0, size, size)
                    view.setCompoundDrawablesWithIntrinsicBounds(resource, null, if (isFirstHomeWin) eye else null, null)
                }
            })
    }
}

private fun formatMatchDateTime(inputIsoString: String?): String {
    // The input must be an ISO string with an offset or zone, as ZonedDateTime.parse needs; a
    // local date-time without one fails to parse and yields an empty string.
    if (inputIsoString.isNullOrBlank()) return ""
    return try {
        val dateTime = ZonedDateTime.parse(inputIsoString)
        dateTime.format(DATE_TIME_FORMATTER)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Returns false for null, blank or unparseable input, so such a stage counts as not started. The
 * comparison is strict: a stage date equal to now counts as neither started nor future.
 */
fun isStageStarted(inputIsoString: String?): Boolean {
    if (inputIsoString.isNullOrBlank()) return false
    val dateTime = runCatching { ZonedDateTime.parse(inputIsoString) }.getOrNull() ?: return false
    // Taking now in the parsed zone leaves the result unchanged, since isBefore compares instants.
    val now = ZonedDateTime.now(dateTime.zone)
    return dateTime.isBefore(now)
}

/**
 * Parses and falls back like isStageStarted, returning true only for a strictly later instant.
 */
fun isStageFutureDate(inputIsoString: String?): Boolean {
    if (inputIsoString.isNullOrBlank()) return false
    val dateTime = runCatching { ZonedDateTime.parse(inputIsoString) }.getOrNull() ?: return false
    val now = ZonedDateTime.now(dateTime.zone)
    return dateTime.isAfter(now)
}

/**
 * The padding is in raw pixels, not dp. With null, the background and padding reset, so recycled
 * team views lose an earlier row's highlight.
 */
private fun applyBackgroundStyle(textView: TextView, bgRes: Int?) {
    if (bgRes != null) {
        textView.setBackgroundResource(bgRes)
        textView.setPadding(20, 20, 20, 20)
    } else {
        textView.setBackgroundResource(0)
        textView.setPadding(0, 0, 0, 0)
    }
}

/**
 * Picks a match's status from its bet and from the status of its first entry; every no-bet case
 * has a null background and no check icon.
 */
private fun getStatusStyle(bet: PlayoffGridBet?, matchInfo: BracketStageInfoPair?): StatusStyle {
    val matchStatus = matchInfo?.matches?.firstOrNull()?.status

    // A not-started match with no bet shows nothing; any other non-empty status without a bet
    // shows "Вы не участвовали".
    if (bet == null && matchStatus == "not-started") {
        return StatusStyle(
            text = "",
            textColor = Color.GRAY,
            backgroundRes = null
        )
    }

    if (bet == null && !matchStatus.isNullOrEmpty())
        return StatusStyle(text = "Вы не участвовали", textColor = Color.GRAY, backgroundRes = null)

    // isProcessed must be exactly true; with a bet, null or false falls through to the
    // participating style. Processed bets show green with their points, e.g. 5 gives "+5 баллов",
    // or red when the points are zero or null.
    return if (bet != null && bet.isProcessed == true) {
        if ((bet.points ?: 0L) != 0L) {
            StatusStyle(
                text = "+${getPointsString(bet.points ?: 0)}",
                textColor = Color.GREEN,
                backgroundRes = R.drawable.bg_rounded_playoff_green
            )
        } else {
            StatusStyle(
                text = "0 баллов",
                textColor = Color.RED,
                backgroundRes = R.drawable.bg_rounded_playoff_red
            )
        }
    } else if (bet != null) {
        StatusStyle(
            text = "Участвуете",
            textColor = Color.parseColor("#0077EE"),
            backgroundRes = R.drawable.bg_rounded_playoff_cian,
            isParticipant = true
        )
    } else {
        // Reached only with no bet and a null or empty status, e.g. when the row has no second
        // match.
        StatusStyle(text = "", textColor = Color.GRAY, backgroundRes = null)
    }
}

/**
 * Chooses the Russian plural of the points word: 1 and 21 give "балл", 2 to 4 and 22 give "балла",
 * and 5 to 20 give "баллов". The 11..14 check runs first, so 11 and 12 get "баллов" despite their
 * last digit.
 */
fun getPointsString(points: Long): String {
    val mod10 = points % 10
    val mod100 = points % 100

    return when {
        mod100 in 11..14 -> "$points баллов"
        mod10 == 1L -> "$points балл"
        mod10 in 2..4 -> "$points балла"
        else -> "$points баллов"
    }
}
