/*
 * Binds the rows of a contest where the user enters an exact final score per match. Each bind
 * resets the score input, wires its click gates and completion callback, and fills teams and
 * advantages. It then shows scores for finished matches and lets item.status choose between the
 * input and the score container and set the status text. Completed scores go to onScoreAmpMade;
 * for the tennis sport they first pass a check that depends on bo. With isCelebs, edit rights come
 * from members and currentUser through canEdit, and doublePointsIds adds double-points matches.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import ru.syvevo.rbforecasts.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.model.contests.MatchStatusExactScore
import ru.syvevo.domain.model.contests.Member
import ru.syvevo.domain.model.contests.UIExactScoreContestModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ContestExactScoreMatchItemBinding
import ru.syvevo.rbforecasts.extensions.isVisible
import ru.syvevo.rbforecasts.extensions.loadImageAsCompoundDrawableForView
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.utils.RBUtil

/**
 * Shows a spinner in the end compound slot, restarting one that is already there. Otherwise it
 * builds a 12 dp CircularProgressDrawable that redraws the TextView through its callback.
 */
private fun TextView.setSavingIcon() {
    val loadingDrawable = compoundDrawablesRelative.getOrNull(2) as? CircularProgressDrawable

    if (loadingDrawable != null) {
        if (!loadingDrawable.isRunning) {
            loadingDrawable.start()
        }
        return
    }

    val sizePx = (12 * context.resources.displayMetrics.density).toInt()
    val drawable = CircularProgressDrawable(context).apply {
        strokeWidth = 1.5f * context.resources.displayMetrics.density
        centerRadius = 4f * context.resources.displayMetrics.density
        setColorSchemeColors(ContextCompat.getColor(context, R.color.blue_500))
        setBounds(0, 0, sizePx, sizePx)
        callback = this@setSavingIcon
        start()
    }

    setCompoundDrawablesRelative(null, null, drawable, null)
    compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.space_6)
}

/**
 * Stops a spinner in the end slot before all compound drawables are stripped, so its animation
 * does not keep running detached.
 */
private fun TextView.clearStatusCompoundDrawables() {
    val loadingDrawable = compoundDrawablesRelative.getOrNull(2) as? CircularProgressDrawable
    loadingDrawable?.stop()

    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
}

/**
 * bo is compared with "bo3" and "bo5" to choose which tennis scores are accepted. onScoreMade
 * receives the match id, -1, contest id, bet id and score. onScoreAmpMade receives the contest id,
 * sport id, match id, home and away ids, score and betIdNew.
 */
class ContestMatchExactScoreListAdapter(
    private val bo: String,
    private val isCelebs: Boolean,
    private val onNotAllowedToEdit: () -> Unit,
    private val onStartedMatchClicked: () -> Unit,
    private val onScoreMade: (Long, Long, Long?, Long?, String) -> Unit,
    private val onScoreAmpMade: (Long?, Int, Long, Long?, Long?, String, String?) -> Unit
) : BaseAdapter<ViewBinding, UIExactScoreContestModel, BaseViewHolder<UIExactScoreContestModel, ViewBinding>>() {
    /**
     * Stable ids come from getItemId below, so match ids must be unique within the list.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Adapter-wide state read during bind and in the click gates. While members or currentUser is
     * null, canEdit is false.
     */
    private var doublePointsIds: List<Int>? = null
    private var members: List<Member>? = null
    private var currentUser: UIUserSharedData? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIExactScoreContestModel, ViewBinding> =
        ItemViewHolder(
            ContestExactScoreMatchItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    private inner class ItemViewHolder(private val binding: ContestExactScoreMatchItemBinding) :
        BaseViewHolder<UIExactScoreContestModel, ViewBinding>(binding) {
        // Layout default colours, taken once per holder, so each bind can undo the red, green or
        // grey set for an earlier item.
        private val defaultBetTextColors = binding.bet.textColors
        private val defaultHomeTeamTextColors = binding.homeTeam.textColors
        private val defaultAwayTeamTextColors = binding.awayTeam.textColors
        private val defaultHomeTeam2TextColors = binding.homeTeam2.textColors
        private val defaultAwayTeam2TextColors = binding.awayTeam2.textColors

        @SuppressLint("SetTextI18n")
        override fun bind(
            item: UIExactScoreContestModel,
            context: Context
        ) {
            setAdvantagesInfo(binding, item, context)
            // INTERRUPTED gets its own label, and finished, walkover and retired share one.
            // CANCELED and everything else show the localized date.
            binding.date.text = when (item.newStatus) {
                UIStatus.IS_OVER, UIStatus.WALKOVER, UIStatus.RETIRED -> context.getString(
                    R.string.exited
                )
                UIStatus.INTERRUPTED -> context.getString(R.string.interrupted)
                UIStatus.CANCELED -> {
                    RBUtil.getStringDateLocale(context, item.date)
                }
                else -> {
                    RBUtil.getStringDateLocale(context, item.date)
                }
            }

            // The sport matching Constants.interests[2].id takes names, logos and second
            // participants from the tennis participant lists. Every other sport uses the plain
            // team fields.
            if (item.sportId == Constants.interests[2].id) {
                tennisHomeAwayTeam(item)
            } else {
                baseHomeAwayTeam(item)
            }

            // Reset before any callback is installed, so a recycled input never shows another
            // match's partial entry.
            binding.inputView.resetToDefaultState()

            // Button visibility here depends only on item.canEdit. The celebs rights check runs
            // when the button is tapped.
            binding.edit.show(item.canEdit == true)
            binding.edit.setOnClickListener {
                if (isCelebs && !canEdit()) {
                    onNotAllowedToEdit()
                    return@setOnClickListener
                }
                // The input is pre-filled with the bet text on screen, so editing starts from the
                // current pick.
                binding.inputView.updateView(binding.bet.text.toString()) //fill with current bet value
                binding.scoreContainer.show(false)
                binding.inputView.show(true)
            }

            // A locally updated score replaces the bet text. A status branch below may still
            // overwrite it with status.bet.
            if (item.updatedScore.isNullOrEmpty().not())
                binding.bet.setText(item.updatedScore)
            // Both click gates notify through onNotAllowedToEdit and return false for a celebs
            // viewer without rights. Otherwise they return true.
            binding.inputView.onFirstClicked = setOnFirstClicked@{
                if (isCelebs && !canEdit()) {
                    onNotAllowedToEdit()
                    return@setOnFirstClicked false
                }
                return@setOnFirstClicked true
            }
            binding.inputView.onSecondClicked = setOnSecondClicked@{
                if (isCelebs && !canEdit()) {
                    onNotAllowedToEdit()
                    return@setOnSecondClicked false
                }
                return@setOnSecondClicked true
            }
            // Runs when the input reports a finished score. An empty score, or a sport id outside
            // the three listed, sends nothing, but the row flashes in every case.
            binding.inputView.onScoreCompleted = { score ->
                if (score.isNotEmpty()) {
                    when (item.sportId) {
                        Constants.interests[0].id,
                        Constants.interests[1].id -> {
                            binding.bet.setText(score)
                            onScoreAmpMade.invoke(
                                item.contestId,
                                item.sportId,
                                item.id.toLong(),
                                item.homeTeamId,
                                item.awayTeamId,
                                score,
                                item.betIdNew
                            )
                        }
                        //Теннис
                        Constants.interests[2].id -> {
                            // Parses both sides and drops values out of range: 0..2 when bo is
                            // "bo3", 0..3 otherwise. Non-numeric parts are dropped too.
                            val homeAway = score.split(":").mapNotNull { it.toIntOrNull() }
                                .filter {
                                    (if (bo == "bo3") (it in 0..2) else (it in 0..3))
                                }
                            // Only listed results are accepted. "bo5" allows the six with a 3 on
                            // one side, and any other bo value allows the four with a 2 on one
                            // side.
                            val variations = if (bo == "bo5") {
                                listOf(
                                    "3:0",
                                    "3:1",
                                    "3:2",
                                    "0:3",
                                    "1:3",
                                    "2:3"
                                )
                            }
                            else {
                                listOf(
                                    "2:0",
                                    "2:1",
                                    "0:2",
                                    "1:2"
                                )
                            }
                            val correctScore = variations.firstOrNull { it == score }

                            // Both checks must pass. With bo "bo5", "3:1" gives [3, 1] and is
                            // listed, so it is sent. With "bo3", the 3 is filtered out, one value
                            // remains, and the input is reset without sending.
                            if (homeAway.size < 2 || correctScore == null) {
                                binding.inputView.updateView()
                            } else {
                                binding.bet.setText(score)
                                // Tennis sends each side's first participant id, falling back to
                                // homeTeamId or awayTeamId.
                                onScoreAmpMade.invoke(
                                    item.contestId,
                                    item.sportId,
                                    item.id.toLong(),
                                    item.teamHomeForTennis.firstOrNull()?.id ?: item.homeTeamId,
                                    item.teamAwayForTennis.firstOrNull()?.id ?: item.awayTeamId,
                                    score,
                                    item.betIdNew
                                )
                            }
                        }
                    }
                }

                changeBackground()
            }
            // Restored on every bind because baseScore and tennisScore only grey the losing side
            // and never set it back.
            binding.homeTeam.setTextColor(defaultHomeTeamTextColors)
            binding.awayTeam.setTextColor(defaultAwayTeamTextColors)
            binding.homeTeam2.setTextColor(defaultHomeTeam2TextColors)
            binding.awayTeam2.setTextColor(defaultAwayTeam2TextColors)
            // Real scores appear only for IS_OVER. Every other status shows the hint hyphen on
            // both sides.
            when (item.newStatus) {
                UIStatus.IS_OVER -> {
                    if (item.sportId != Constants.interests[2].id) {
                        baseScore(item, context)
                    } else {
                        tennisScore(item, context)
                    }
                }
                else -> {
                    binding.homeScore.text = context.getString(R.string.hint_hyphen)
                    binding.awayScore.text = context.getString(R.string.hint_hyphen)
                }
            }

            // The status text is cleared and made visible before the branches. DEFAULT and
            // NotAuthed hide it again for a viewer with rights, and only SAVING, PARTICIPATE and
            // Calculation add a drawable.
            binding.status.clearStatusCompoundDrawables()
            binding.status.show(true)
            when (val status = item.status) {
                is MatchStatusExactScore.DEFAULT -> {
                    // DEFAULT opens the score input. A celebs viewer without rights also sees a
                    // fixed label in a fixed colour, and the click gates block their entry.
                    if (isCelebs && !canEdit()) {
                        binding.status.text = "Для экспертов РБ"
                        binding.status.setTextColor(Color.parseColor("#0077EE"))
                        binding.scoreContainer.show(false)
                        binding.inputView.show(true)
                    } else {
                        binding.status.show(false)
                        binding.scoreContainer.show(false)
                        binding.inputView.show(true)
                    }
                }
                is MatchStatusExactScore.STARTED -> {
                    // Once a match has started, the input is hidden. A placed bet shows without
                    // its edit button, and no bet hides the edit container.
                    binding.status.text = context.getString(R.string.started)
                    binding.status.setTextColor(ContextCompat.getColor(context, R.color.violet_700))

                    binding.scoreContainer.show(true)
                    binding.inputView.show(false)
                    if (status.bet.isNotEmpty()) {
                        binding.editContainer.show(true)
                        binding.edit.show(false)
                        binding.bet.setText(status.bet)
                    } else {
                        binding.editContainer.show(false)
                    }
                }
                is MatchStatusExactScore.LOST -> {//red
                    binding.inputView.show(false)
                    binding.scoreContainer.show(true)
                    binding.editContainer.show(true)

                    // LOST and WON show points instead of a status word, coloured red or green
                    // along with the bet. WON prefixes a plus, so 3 points read as "+" followed by
                    // the text pointsText returns for 3.
                    binding.status.text = pointsText(context, status.points)
                    binding.status.setTextColor(ContextCompat.getColor(context, R.color.red_600))
                    binding.bet.backgroundTintList = context.getColorStateList(R.color.red_100)
                    binding.bet.setTextColor(ContextCompat.getColor(context, R.color.red_600))

                    if (status.bet.isNotEmpty()) {
                        binding.bet.setText(status.bet)
                    }
                }
                is MatchStatusExactScore.WON -> {//green
                    val text = "+" + pointsText(context, status.points)
                    binding.status.text = text
                   binding.inputView.show(false)
                    binding.scoreContainer.show(true)
                    binding.editContainer.show(true)
                    binding.status.setTextColor(ContextCompat.getColor(context, R.color.green_500))
                    binding.bet.backgroundTintList = context.getColorStateList(R.color.green_100)
                    binding.bet.setTextColor(ContextCompat.getColor(context, R.color.green_500))

                    if (status.bet.isNotEmpty()) {
                        binding.bet.setText(status.bet)
                    }
                }
                is MatchStatusExactScore.PARTICIPATE -> {//blue
                    binding.inputView.show(false)
                    binding.scoreContainer.show(true)
                    binding.status.text = context.getString(R.string.participated)
                    binding.status.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.ic_done),
                        null
                    )
                    binding.status.compoundDrawablePadding =
                        context.resources.getDimension(R.dimen.space_4).toInt()
                    binding.status.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                    binding.bet.backgroundTintList = context.getColorStateList(R.color.gray_90)
                    // Resets the bet text to the layout default colours, undoing red or green left
                    // by a reused row.
                    binding.bet.setTextColor(defaultBetTextColors)
                    if (status.bet.isNotEmpty()) {
                        binding.bet.setText(status.bet)
                        binding.editContainer.show(true)
                    }
                }
                is MatchStatusExactScore.NotParticipated -> {
                    // NotParticipated, SAVING and Calculation hide the input and the edit
                    // container. SAVING also starts the spinner, and Calculation adds its own
                    // icon.
                    binding.inputView.show(false)
                    binding.scoreContainer.show(true)
                    binding.editContainer.show(false)
                    binding.status.text = context.getString(R.string.you_did_not_participate)
                    binding.status.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                }
                is MatchStatusExactScore.SAVING -> {
                    binding.inputView.show(false)
                    binding.scoreContainer.show(true)
                    binding.editContainer.show(false)
                    binding.status.text = context.getString(R.string.saving_bet)
                    binding.status.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                    binding.status.setSavingIcon()
                }
                is MatchStatusExactScore.NotAuthed -> {
                    // NotAuthed shows the score container without the input. Row taps reach
                    // onItemClick, which opens the score flow.
                    if (isCelebs && !canEdit()) {
                        binding.status.text = "Для экспертов РБ"
                        binding.status.setTextColor(Color.parseColor("#0077EE"))
                        binding.scoreContainer.show(true)
                        binding.inputView.show(false)
                    } else {
                        binding.status.show(false)
                        binding.scoreContainer.show(true)
                        binding.inputView.show(false)
                    }

                }
                is MatchStatusExactScore.Canceled -> {
                    // Canceled leaves the edit container as the previous binding left it; the
                    // check after the when hides the edit button and input.
                    binding.scoreContainer.show(true)
                    binding.inputView.show(false)
                    binding.status.text = context.getString(R.string.canceled)
                    binding.status.setTextColor(ContextCompat.getColor(context, R.color.yellow_700))
                }
                is MatchStatusExactScore.Calculation -> {
                    binding.inputView.show(false)
                    binding.scoreContainer.show(true)
                    binding.editContainer.show(false)
                    binding.status.text = context.getString(R.string.calculation)
                    binding.status.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
                    binding.status.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.ic_calculation_status),
                        null
                    )
                    binding.status.compoundDrawablePadding =
                        context.resources.getDimension(R.dimen.space_4).toInt()
                    binding.status.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
                }
            }
            // Placed after the status branches so cancelled or interrupted matches lose the edit
            // button and input whatever the status set.
            if (item.canseled || item.newStatus == UIStatus.INTERRUPTED) {
                binding.edit.show(false)
                binding.inputView.show(false)
            }
        }

        // Rebuilds the advantage strip from scratch on every bind: a sentence naming the active
        // bonuses and one icon for each, in the order double points, best result, only correct.
        private fun setAdvantagesInfo(binding: ContestExactScoreMatchItemBinding, item: UIExactScoreContestModel, context: Context) {
            binding.llAdvantages.removeAllViews()

            // Double points can come from the item flag, from its id in doublePointsIds, or from
            // its eventEeid in that list.
            val isMatchDoubled = item.isDoublePoints == true ||
                    (doublePointsIds?.contains(item.id) == true ||
                            (item.eventEeid != null && doublePointsIds?.contains(item.eventEeid) == true))
            val hasScoreBonus = item.isScoringBestResultsBet == true
            val hasCorrectPredictionBonus = item.isOnlyCorrectPrediction == true

            if (!isMatchDoubled && !hasScoreBonus && !hasCorrectPredictionBonus) {
                binding.advantageLayout.visibility = View.GONE
                return
            } else {
                binding.advantageLayout.visibility = View.VISIBLE
            }

            val labels = mutableListOf<String>()
            if (isMatchDoubled) labels.add("двойной балл за матч")
            if (hasScoreBonus) labels.add("лучший прогноз")
            if (hasCorrectPredictionBonus) labels.add("единственный правильный прогноз")

            // Two labels are joined with " и ", three with a comma and " и ", and the first
            // character is upper-cased. The else branch is unreachable, since the early return
            // leaves at least one label.
            binding.txtAdvantage.text = when (labels.size) {
                1 -> labels[0]
                2 -> "${labels[0]} и ${labels[1]}"
                3 -> "${labels[0]}, ${labels[1]} и ${labels[2]}"
                else -> ""
            }.replaceFirstChar { it.uppercase() }

            // Raw pixels, not dp, so the icon size does not follow screen density.
            val size = 48
            val params = LinearLayout.LayoutParams(size, size)

            if (isMatchDoubled) {
                val icon = ImageView(context)
                icon.setImageResource(R.drawable.ic_x2)
                binding.llAdvantages.addView(icon, params)
            }
            if (hasScoreBonus) {
                val icon = ImageView(context)
                icon.setImageResource(R.drawable.ic_best_results)
                binding.llAdvantages.addView(icon, params)
            }
            if (hasCorrectPredictionBonus) {
                val icon = ImageView(context)
                icon.setImageResource(R.drawable.ic_one_correct)
                binding.llAdvantages.addView(icon, params)
            }
        }

        @SuppressLint("SetTextI18n")
        private fun baseHomeAwayTeam(item: UIExactScoreContestModel) {
            // Names and logos for non-tennis sports. The second-participant views are not touched
            // here.
            binding.homeTeam.text = item.homeTeam
            binding.homeTeam.loadImageAsCompoundDrawableForView(
                item.homeTeamLogo,
                2
            )
            binding.awayTeam.text = item.awayTeam
            binding.awayTeam.loadImageAsCompoundDrawableForView(
                item.awayTeamLogo,
                0
            )
        }
        
        @SuppressLint("SetTextI18n")
        private fun baseScore(
            item: UIExactScoreContestModel,
            context: Context
        ) {
            // Greys the team with fewer goals, and equal goals leave both at default. Both counts
            // are shown as given.
            val statHomeScore = item.homeTeamGoals
            val statAwayScore = item.awayTeamGoals
            if (statHomeScore > statAwayScore) {
                binding.awayTeam.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
            } else if (statHomeScore < statAwayScore) {
                binding.homeTeam.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
            }
            binding.homeScore.text = statHomeScore.toString()
            binding.awayScore.text = statAwayScore.toString()
        }

        @SuppressLint("SetTextI18n")
        private fun tennisScore(
            item: UIExactScoreContestModel,
            context: Context
        ) {
            // Tennis scores come from each side's first participant, or 0 when the list is empty
            // or its score is null.
            val statHomeScore = item.teamHomeForTennis.firstOrNull()?.score ?: 0
            val statAwayScore = item.teamAwayForTennis.firstOrNull()?.score ?: 0
            if (statHomeScore > statAwayScore) {
                binding.awayTeam.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
            } else if (statHomeScore < statAwayScore) {
                binding.homeTeam.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
            }
            binding.homeScore.text = statHomeScore.toString()
            binding.awayScore.text = statAwayScore.toString()
            // A second participant counts only when present with a non-zero id. Both sides need
            // one for the second lines to show and be greyed like the first.
            val homeTeam = item.teamHomeForTennis.getOrNull(1)?.takeIf { it.id != 0L }
            val awayTeam = item.teamAwayForTennis.getOrNull(1)?.takeIf { it.id != 0L }
            if (homeTeam != null && awayTeam != null) {
                binding.homeTeam2.isVisible(true)
                binding.awayTeam2.isVisible(true)

                if (statHomeScore > statAwayScore) {
                    binding.awayTeam2.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                } else if (statHomeScore < statAwayScore) {
                    binding.homeTeam2.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                }
            } else {
                binding.homeTeam2.isVisible(false)
                binding.awayTeam2.isVisible(false)
            }
        }


        @SuppressLint("SetTextI18n")
        private fun tennisHomeAwayTeam(item: UIExactScoreContestModel) {
            // Name and logo fall back to the plain team fields when the first participant is
            // missing or its value is null or empty.
            binding.homeTeam.text = item.teamHomeForTennis.firstOrNull()
                ?.nameRu?.takeIf { it.isNotEmpty() } ?: item.homeTeam
            binding.homeTeam.loadImageAsCompoundDrawableForView(
                item.teamHomeForTennis.firstOrNull()
                    ?.logo?.takeIf { it.isNotEmpty() }
                    ?: item.homeTeamLogo,
                2
            )
            binding.awayTeam.text = item.teamAwayForTennis.firstOrNull()
                ?.nameRu?.takeIf { it.isNotEmpty() } ?: item.awayTeam
            binding.awayTeam.loadImageAsCompoundDrawableForView(
                item.teamAwayForTennis.firstOrNull()
                    ?.logo?.takeIf { it.isNotEmpty() }
                    ?: item.awayTeamLogo,
                0
            )

            // Here each side's second line is shown independently, unlike tennisScore, which needs
            // both sides.
            val homeTeam = item.teamHomeForTennis.getOrNull(1)?.takeIf { it.id != 0L }
            if (homeTeam != null) {
                binding.homeTeam2.isVisible(true)
                binding.homeTeam2.text = homeTeam.nameRu
                binding.homeTeam2.loadImageAsCompoundDrawableForView(
                    homeTeam.logo,
                    2
                )
            } else {
                binding.homeTeam2.isVisible(false)
            }

            val awayTeam = item.teamAwayForTennis.getOrNull(1)?.takeIf { it.id != 0L }
            if (awayTeam != null) {
                binding.awayTeam2.isVisible(true)
                binding.awayTeam2.text = awayTeam.nameRu
                binding.awayTeam2.loadImageAsCompoundDrawableForView(
                    awayTeam.logo,
                    0
                )
            } else {
                binding.awayTeam2.isVisible(false)
            }
        }

        // Chooses one of three point strings by the last digits. The 11..14 check runs first, then
        // last digit 1, then 2..4, else the last string. For example, 21 takes contest_one_points,
        // 12 and 112 the last string, and 23 the middle one. Negative values give negative
        // remainders and fall to the else branch.
        private fun pointsText(context: Context, points: Long): CharSequence {
            return when {
                points % 100 in 11..14 -> context.getString(
                    R.string.contest_zero_and_5_above_points,
                    points
                )
                points % 10 == 1L -> context.getString(R.string.contest_one_points, points)
                points % 10 in 2..4 -> context.getString(
                    R.string.contest_2_to_4_points,
                    points
                )
                else -> context.getString(R.string.contest_zero_and_5_above_points, points)
            }
        }

        // On NotAuthed rows, a tap opens the score flow with an empty score: sport ids 1 to 3 go
        // through onScoreAmpMade, others through onScoreMade with -1.
        override fun onItemClick(item: UIExactScoreContestModel) {
            if (item.status == MatchStatusExactScore.NotAuthed) {
                when (item.sportId) {
                    in 1..3 -> {
                        onScoreAmpMade.invoke(
                            item.contestId,
                            item.sportId,
                            item.id.toLong(),
                            item.homeTeamId,
                            item.awayTeamId,
                            "",
                            item.betIdNew
                        )
                    }
                    else -> {
                        onScoreMade.invoke(
                            item.id.toLong(),
                            -1L,
                            item.contestId,
                            item.betId,
                            ""
                        )
                    }
                }
            }
            // A separate check, so a LIVE match calls onStartedMatchClicked even after the
            // NotAuthed call above.
            if (item.newStatus == UIStatus.LIVE) {
                onStartedMatchClicked.invoke()
            }
        }

        // Flashes the row blue with a blue stroke of space_1 width. After 2000 ms the tint and
        // stroke colour return to white, while the stroke width stays.
        private fun changeBackground() {
            binding.root.apply {
                backgroundTintList = context.getColorStateList(R.color.blue_90)
                setStrokeColor(context.getColorStateList(R.color.blue_200))
                strokeWidth = context.resources.getDimension(R.dimen.space_1).toInt()
                postDelayed({
                    backgroundTintList = context.getColorStateList(R.color.white)
                    setStrokeColor(binding.root.context.getColorStateList(R.color.white))
                }, 2000)
            }
        }

        // True only when some member's externalId, as a Long, equals the current user's id. Null
        // members or a null user give false.
        private fun canEdit(): Boolean {
            return members?.any { member ->
                val externalId = member.attributes?.externalId?.toLong()
                externalId != null && externalId == currentUser?.id
            } == true
        }
    }

    /**
     * The match id serves as the stable id that setHasStableIds in init relies on.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Unlike doublePointsIds, these two setters do not call notifyDataSetChanged. Rows pick the
     * values up on their next bind and in the next tap check.
     */
    fun updateMembers(members: List<Member>) {
        this.members = members
    }

    fun updateUserId(user: UIUserSharedData?) {
        currentUser = user
    }

    /**
     * Replaces the extra double-points ids and rebinds every row so the advantage strips update.
     */
    fun doublePointsIds(list: List<Int>){
        doublePointsIds = list
        notifyDataSetChanged()
    }
}
