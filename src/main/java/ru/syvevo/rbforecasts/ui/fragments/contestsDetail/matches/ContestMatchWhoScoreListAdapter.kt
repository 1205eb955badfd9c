/*
 * Binds the rows of a contest where the user predicts which team scores each goal. A bind fills
 * date, teams and advantages, shows goals for finished matches, then uses item.status to set the
 * status text and show or hide the input and the two bet containers. A cancelled or interrupted
 * match is forced to the cancelled look afterwards. A status bet is a list of team ids, one per
 * goal, which calculateBet turns into goal numbers listed under each team. Input taps, and row
 * taps in editable states, hand the whole item to onScoreAmpMade.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import ru.syvevo.rbforecasts.R
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.contests.MatchStatusWhoScore
import ru.syvevo.domain.model.contests.UIWhoScoreContestModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ContestWhoScoreMatchItemBinding
import ru.syvevo.rbforecasts.extensions.invisible
import ru.syvevo.rbforecasts.extensions.loadImageAsCompoundDrawableForView
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.utils.RBUtil

/**
 * Shows a spinner in the end compound slot, restarting one that is already there instead of adding
 * another. The TextView is set as its callback so each frame redraws.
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
 * Stops a spinner in the end slot before all compound drawables are removed.
 */
private fun TextView.clearStatusCompoundDrawables() {
    val loadingDrawable = compoundDrawablesRelative.getOrNull(2) as? CircularProgressDrawable
    loadingDrawable?.stop()

    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
}

/**
 * onScoreAmpMade receives the whole item and is called from input taps and editable row taps.
 * onStartedMatchClicked fires for LIVE matches.
 */
class ContestMatchWhoScoreListAdapter (
    private val onStartedMatchClicked: () -> Unit,
    private val onScoreAmpMade: (UIWhoScoreContestModel) -> Unit
) : BaseAdapter<ViewBinding, UIWhoScoreContestModel, BaseViewHolder<UIWhoScoreContestModel, ViewBinding>>() {

    /**
     * Extra match or event ids that earn double points. Null until doublePointsIds is called.
     */
    private var doublePointsIds: List<Int>? = null

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIWhoScoreContestModel, ViewBinding> {
        val binding = ContestWhoScoreMatchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    fun doublePointsIds(doublePointsIds: List<Int>) {
        this.doublePointsIds = doublePointsIds
        notifyDataSetChanged()
    }

    private inner class ItemViewHolder(private val binding: ContestWhoScoreMatchItemBinding) : BaseViewHolder<UIWhoScoreContestModel, ViewBinding>(binding) {

        /**
         * Default name colours captured per holder. baseHomeAwayTeam restores them on every bind
         * before baseScore may grey one side.
         */
        private val homeTeamDefaultColors = binding.homeTeam.textColors
        private val awayTeamDefaultColors = binding.awayTeam.textColors

        override fun bind(item: UIWhoScoreContestModel, context: Context) {
            Log.d("WhoScoreListAdapter", "ContestMatchWhoScoreListAdapter bind: id=${item.id}, ${item.homeTeam} vs ${item.awayTeam}")
            binding.run {

                setAdvantagesInfo(this, item, context)

                // Finished, walkover and retired share a fixed label, and interrupted has another.
                // Every other status shows the localized date.
                date.text = when (item.newStatus) {
                    UIStatus.IS_OVER,
                    UIStatus.WALKOVER,
                    UIStatus.RETIRED -> context.getString(R.string.exited)
                    UIStatus.INTERRUPTED -> context.getString(R.string.interrupted)
                    UIStatus.CANCELED -> {
                        RBUtil.getStringDateLocale(context, item.date)
                    }
                    else -> {
                        RBUtil.getStringDateLocale(context, item.date)
                    }
                }

                baseHomeAwayTeam(item)

                when (item.newStatus) {
                    UIStatus.IS_OVER -> {
                        baseScore(item, context)
                    }
                    else -> {
                        homeScore.text = context.getString(R.string.hint_hyphen)
                        awayScore.text = context.getString(R.string.hint_hyphen)
                    }
                }

                // Cleared before the branches, so only SAVING and PARTICIPATE end with a drawable.
                status.clearStatusCompoundDrawables()
                when (item.status) {
                    // DEFAULT and NotAuthed show the open input and placeholder text under each
                    // team.
                    MatchStatusWhoScore.DEFAULT -> {
                        status.show(false)
                        inputView.show(true)
                        homeBetContainer.show(true)
                        awayBetContainer.show(true)

                        homeBet.text = context.getString(R.string.who_score_bet_def)
                        awayBet.text = context.getString(R.string.who_score_bet_def)
                    }
                    is MatchStatusWhoScore.STARTED -> {
                        // STARTED, LOST and WON make the input invisible, keeping its space, and
                        // list the predicted goals under each team.
                        status.show(true)
                        status.text = context.getString(R.string.started)
                        status.setTextColor(ContextCompat.getColor(context, R.color.violet_700))
                        inputView.invisible()
                        homeBetContainer.show(true)
                        awayBetContainer.show(true)

                        calculateBet((item.status as MatchStatusWhoScore.STARTED).bet, item.homeTeamId.toInt(), item.awayTeamId.toInt())
                    }
                    is MatchStatusWhoScore.LOST -> {
                        status.show(true)
                        inputView.invisible()
                        // LOST and WON show points instead of a status word, in red or green.
                        status.text = pointsText(context = context, points = (item.status as MatchStatusWhoScore.LOST).points)
                        status.setTextColor(ContextCompat.getColor(context, R.color.red_600))
                        homeBetContainer.show(true)
                        awayBetContainer.show(true)

                        calculateBet((item.status as MatchStatusWhoScore.LOST).bet, item.homeTeamId.toInt(), item.awayTeamId.toInt())
                    }
                    is MatchStatusWhoScore.WON -> {
                        status.show(true)
                        // Won points get a plus before the text pointsText returns.
                        status.text = "+${pointsText(context = context, points = (item.status as MatchStatusWhoScore.WON).points)}"
                        inputView.invisible()
                        status.setTextColor(ContextCompat.getColor(context, R.color.green_500))
                        homeBetContainer.show(true)
                        awayBetContainer.show(true)

                        calculateBet((item.status as MatchStatusWhoScore.WON).bet, item.homeTeamId.toInt(), item.awayTeamId.toInt())
                    }
                    is MatchStatusWhoScore.PARTICIPATE -> {
                        // PARTICIPATE keeps the input visible so the prediction can be changed.
                        // The input label switches to the change text below.
                        status.show(true)
                        status.text = context.getString(R.string.participated)
                        status.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_done), null)
                        status.compoundDrawablePadding = context.resources.getDimension(R.dimen.space_4).toInt()
                        status.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                        inputView.show(true)
                        homeBetContainer.show(true)
                        awayBetContainer.show(true)

                        calculateBet((item.status as MatchStatusWhoScore.PARTICIPATE).bet, item.homeTeamId.toInt(), item.awayTeamId.toInt())
                    }
                    // NotParticipated, SAVING and Canceled hide the input and both bet containers.
                    // SAVING also adds the spinner.
                    MatchStatusWhoScore.NotParticipated -> {
                        status.show(true)
                        status.text = context.getString(R.string.you_did_not_participate)
                        status.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                        inputView.show(false)
                        homeBetContainer.show(false)
                        awayBetContainer.show(false)
                    }

                    MatchStatusWhoScore.SAVING -> {
                        status.show(true)
                        status.text = context.getString(R.string.saving_bet)
                        status.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                        status.setSavingIcon()
                        inputView.show(false)
                        homeBetContainer.show(false)
                        awayBetContainer.show(false)
                    }

                    MatchStatusWhoScore.NotAuthed -> {
                        status.show(false)
                        inputView.show(true)
                        homeBetContainer.show(true)
                        awayBetContainer.show(true)

                        homeBet.text = context.getString(R.string.who_score_bet_def)
                        awayBet.text = context.getString(R.string.who_score_bet_def)
                    }

                    MatchStatusWhoScore.Canceled -> {
                        status.show(true)
                        status.text = context.getString(R.string.canceled)
                        status.setTextColor(ContextCompat.getColor(context, R.color.yellow_700))
                        inputView.show(false)
                        homeBetContainer.show(false)
                        awayBetContainer.show(false)
                    }
                }

                // Runs after the status branches and overrides them, so a cancelled or interrupted
                // match always looks cancelled.
                if (item.canseled || item.newStatus == UIStatus.INTERRUPTED) {
                    status.show(true)
                    status.text = context.getString(R.string.canceled)
                    status.setTextColor(ContextCompat.getColor(context, R.color.yellow_700))
                    inputView.show(false)
                    homeBetContainer.show(false)
                    awayBetContainer.show(false)
                }

                inputLabel.text = if (item.status is MatchStatusWhoScore.PARTICIPATE) {
                    context.getString(R.string.change_goal)
                } else {
                    context.getString(R.string.add_goal)
                }

                // Replaced on every bind, so the listener always passes the row's current item.
                inputView.setOnClickListener {
                    onScoreAmpMade(item)
                }
            }
        }

        private fun baseHomeAwayTeam(item: UIWhoScoreContestModel) {
            binding.run {
                homeTeam.text = item.homeTeam
                homeTeam.setTextColor(homeTeamDefaultColors)
                awayTeam.setTextColor(awayTeamDefaultColors)
                // Compound drawable index: 2 = right, 0 = left
                homeTeam.loadImageAsCompoundDrawableForView(item.homeTeamLogo, 2)
                awayTeam.text = item.awayTeam
                awayTeam.loadImageAsCompoundDrawableForView(item.awayTeamLogo, 0)
            }
        }

        /**
         * Greys the side with fewer goals and shows both counts. A draw leaves both names at their
         * default colour.
         */
        private fun baseScore(item: UIWhoScoreContestModel, context: Context) {
            val homeTeamGoals = item.homeTeamGoals
            val awayTeamGoals = item.awayTeamGoals
            binding.run {
                when {
                    homeTeamGoals > awayTeamGoals -> {
                        awayTeam.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                    }
                    homeTeamGoals < awayTeamGoals -> {
                        homeTeam.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                    }
                }

                homeScore.text = homeTeamGoals.toString()
                awayScore.text = awayTeamGoals.toString()
            }

        }

        /**
         * Joins goal numbers with "•", so [1, 3] gives "1•3". An empty list gives "0".
         */
        private fun calculateBetTextBets(list: List<Int>): String {
            return if (list.isEmpty()) {
                "0"
            } else {
                list.filterNotNull().joinToString(separator = "•")
            }
        }

        /**
         * score holds one team id per goal, in order, and goal numbers start at 1. With home 10,
         * away 20 and [10, 20, 10], home shows "1•3" and away "2". Null or unknown ids are
         * skipped, and a side with no goals shows "0".
         */
        private fun calculateBet(score: List<Int?>, homeTeamId: Int, awayTeamId: Int) {
            binding.run {
                val homeTeamIdList = mutableListOf<Int>()
                val awayTeamIdList = mutableListOf<Int>()

                score.forEachIndexed { index, winnerTeamId ->
                    val betNumber = index + 1

                    when (winnerTeamId) {
                        homeTeamId -> {
                            homeTeamIdList.add(betNumber)
                        }
                        awayTeamId -> {
                            awayTeamIdList.add(betNumber)
                        }
                    }
                }

                // An empty score list sets "0" on both sides directly.
                if (score.isNotEmpty()) {
                    awayBet.text = calculateBetTextBets(list = awayTeamIdList)
                    homeBet.text = calculateBetTextBets(list = homeTeamIdList)
                } else {
                    awayBet.text = "0"
                    homeBet.text = "0"
                }
            }
        }

        /**
         * Checks 11..14 first, then last digit 1, then 2..4, else the last string. For example, 21
         * takes contest_one_points, 13 the last string, and 24 contest_2_to_4_points. Negative
         * values give negative remainders and fall to the else branch.
         */
        private fun pointsText(context: Context, points: Long): CharSequence {
            val points100 = points % 100
            val points10 = points % 10

            return when {
                11 <= points100 && points100 < 15 -> context.getString(R.string.contest_zero_and_5_above_points, points)
                points10 == 1L -> context.getString(R.string.contest_one_points, points)
                2 <= points10 && points10 < 5 -> context.getString(R.string.contest_2_to_4_points, points)
                else -> context.getString(R.string.contest_zero_and_5_above_points, points)
            }
        }

        /**
         * Row taps open the prediction only in NotAuthed, DEFAULT and PARTICIPATE.
         */
        override fun onItemClick(item: UIWhoScoreContestModel) {
            if (item.status == MatchStatusWhoScore.NotAuthed || item.status == MatchStatusWhoScore.DEFAULT || item.status is MatchStatusWhoScore.PARTICIPATE) {
                onScoreAmpMade(item)
            }

            // A separate check, so one tap on a LIVE row can call both callbacks.
            if (item.newStatus == UIStatus.LIVE) {
                onStartedMatchClicked()
            }
        }

        /**
         * Clears and rebuilds the advantage strip on each bind. Double points comes from the flag,
         * the match id or the eventEeid in doublePointsIds, and the icons are 48 by 48 raw pixels.
         */
        private fun setAdvantagesInfo(
            binding: ContestWhoScoreMatchItemBinding,
            item: UIWhoScoreContestModel,
            context: Context
        ) {
            binding.llAdvantages.removeAllViews()
            val isDoublePoints = item.isDoublePoints == true
                    || (doublePointsIds?.contains(item.id) == true)
                    || (item.eventEeid != null && doublePointsIds?.contains(item.eventEeid) == true)
            val isBestResults = item.isScoringBestResultsBet == true
            val isOnectCorrect = item.isOnlyCorrectPrediction == true

            // Показывать ли блок преимуществ
            if (!isDoublePoints && !isBestResults && !isOnectCorrect) {
                binding.advantageLayout.visibility = View.GONE
                return
            } else {
                binding.advantageLayout.visibility = View.VISIBLE
            }

            // Собираем список активных преимуществ
            val advantages = mutableListOf<String>()
            if (isDoublePoints) advantages.add("двойной балл за матч")
            if (isBestResults) advantages.add("лучший прогноз")
            if (isOnectCorrect) advantages.add("единственный правильный прогноз")

            // Формируем надпись для TextView
            binding.txtAdvantage.text = when (advantages.size) {
                1 -> advantages[0].replaceFirstChar { it.uppercase() }
                2 -> "${advantages[0]} и ${advantages[1]}".replaceFirstChar { it.uppercase() }
                3 -> "${advantages[0]}, ${advantages[1]} и ${advantages[2]}".replaceFirstChar { it.uppercase() }
                else -> ""
            }

            // Общий размер иконок
            val params = LinearLayout.LayoutParams(48, 48)

            // Добавляем иконки
            if (isDoublePoints) {
                binding.llAdvantages.addView(ImageView(context).apply {
                    setImageResource(R.drawable.ic_x2)
                }, params)
            }

            if (isBestResults) {
                binding.llAdvantages.addView(ImageView(context).apply {
                    setImageResource(R.drawable.ic_best_results)
                }, params)
            }

            if (isOnectCorrect) {
                binding.llAdvantages.addView(ImageView(context).apply {
                    setImageResource(R.drawable.ic_one_correct)
                }, params)
            }
        }
    }
}
