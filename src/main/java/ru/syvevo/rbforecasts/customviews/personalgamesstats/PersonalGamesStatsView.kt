/*
 * Shows head-to-head results between two teams as win and draw counts, percentage labels and three
 * weighted bars whose widths follow the percentages. The constructor inflates the layout binding
 * once. Either setData or setDataAmp then fills the same views from a different source: a list of
 * past matches counted here, or ready-made stats carrying counts and percents. Both paths pass
 * their three percentages through adjustNumbers, which turns them into weights summing to 100.
 * Those weights go on zero-width LinearLayout params, so the bars split the available width in
 * that ratio.
 */
package ru.syvevo.rbforecasts.customviews.personalgamesstats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syvevo.domain.model.event.UIStatsMeeting
import ru.syvevo.domain.model.event.UITeamsMeeting
import ru.syvevo.domain.model.h2h.UIMatchDataModel
import ru.syvevo.domain.model.oddsEvent.UIOddsEvent
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.PersonalGamesStatLayoutBinding
import ru.syvevo.rbforecasts.extensions.px
import ru.syvevo.rbforecasts.extensions.show

class PersonalGamesStatsView : ConstraintLayout {

    /**
     * Assigned by inflateView from the constructor, so it is set before setData or setDataAmp can
     * run.
     */
    private lateinit var binding: PersonalGamesStatLayoutBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        inflateView()
    }

    private fun inflateView() {
        // Inflates with this as the parent but without attaching, then adds the root explicitly as
        // a child.
        binding = PersonalGamesStatLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setData(matches: List<UIMatchDataModel>, uiOddsEvent: UIOddsEvent) = with(binding) {
        // An empty list shows the empty placeholder and hides votes and numbers; the block below
        // is then skipped, so earlier texts and bar weights stay as they were.
        emptyDataContainer.visibility = if (matches.isEmpty()) View.VISIBLE else View.GONE
        votesContainer.visibility = if (matches.isNotEmpty()) View.VISIBLE else View.GONE
        statNumberContainer.visibility = if (matches.isNotEmpty()) View.VISIBLE else View.GONE
        if (matches.isNotEmpty()) {
            val firstTeamId = uiOddsEvent.firstTeamId
            // A match counts for the first team when its nonzero winner equals the id of the
            // participant whose teamId is firstTeamId. Any other nonzero winner counts for the
            // second team, including when no such participant is found, and winner 0 is a draw.
            val teamAWins = matches.count { it.winner != 0L && it.winner == it.participants.find { it.teamId == firstTeamId }?.id }
            val teamBWins = matches.count { it.winner != 0L && it.winner != it.participants.find { it.teamId == firstTeamId }?.id }
            val draws = matches.count { it.winner == 0L }

            // Names come from the first match only, by roles 1 and 2, and become an empty string
            // when that role is absent.
            val firstTeamName = matches.firstOrNull()?.participants?.find { it.role == 1L }?.teamName ?: ""
            val secondTeamName = matches.firstOrNull()?.participants?.find { it.role == 2L }?.teamName ?: ""

            binding.firstWinsCountTv.text = teamAWins.toString()
            binding.secondTeamWinsCountTv.text = teamBWins.toString()
            binding.drawsCountTv.text = draws.toString()

            // Each match lands in exactly one of the three counts, so totalGames equals
            // matches.size and is above zero here. Integer division truncates: counts of 1, 1 and
            // 1 give 33% each, 99 in all.
            val totalGames = teamAWins + teamBWins + draws
            val teamAWinsPercent = teamAWins * 100 / totalGames
            val teamBWinsPercent = teamBWins * 100 / totalGames
            val drawsPercent = draws * 100 / totalGames

            // A zero percent also replaces the label's previous text.
            binding.drawsPercent.text = context.getString(R.string.percent, drawsPercent)
            binding.firstTeamWinsPercent.text = context.getString(R.string.percent, teamAWinsPercent)
            binding.secondTeamWinsPercent.text = context.getString(R.string.percent, teamBWinsPercent)

            binding.firstTeamWinsTitle.text = context.getString(R.string.wins_team, firstTeamName)
            binding.secondTeamWinsTitle.text = context.getString(R.string.wins_team, secondTeamName)

            // The truncated percents need not sum to 100; the returned weights do, and a zero
            // percent still gets a share.
            val (firstWinsWeight, secondWinsWeight, drawsWeight) =
                adjustNumbers(teamAWinsPercent, teamBWinsPercent, drawsPercent)

            // Width 0 with a weight lets the parent LinearLayout size the bar from its weight
            // alone; each bar also gets a margin of 1.px on every side.
            var params = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                firstWinsWeight.toFloat()
            ).apply {
                setMargins(
                    1.px,
                    1.px,
                    1.px,
                    1.px,
                )
            }
            binding.firstTeamsWinsContainer.layoutParams = params

            params = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                secondWinsWeight.toFloat()
            ).apply {
                setMargins(
                    1.px,
                    1.px,
                    1.px,
                    1.px,
                )
            }
            binding.secondTeamsWinsContainer.layoutParams = params

            params = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                drawsWeight.toFloat()
            ).apply {
                setMargins(
                    1.px,
                    1.px,
                    1.px,
                    1.px,
                )
            }
            binding.drawsContainer.layoutParams = params

            binding.firstTeamsWinsContainer.requestLayout()
            binding.secondTeamsWinsContainer.requestLayout()
            binding.drawsContainer.requestLayout()
        }
    }

    fun setDataAmp(teams: UITeamsMeeting, showDraw: Boolean = true) = with(binding) {
        // Stats equal to a default-constructed UIStatsMeeting count as no data. Unlike setData,
        // the labels and weights below are still written in that case.
        emptyDataContainer.visibility = if (teams.stats == UIStatsMeeting()) View.VISIBLE else View.GONE
        votesContainer.visibility = if (teams.stats != UIStatsMeeting()) View.VISIBLE else View.GONE
        statNumberContainer.visibility = if (teams.stats != UIStatsMeeting()) View.VISIBLE else View.GONE

        // Russian name first, English name as a fallback
        val firstTeamName = teams.data.firstOrNull()?.attributes?.home?.nameRu.orEmpty().ifEmpty { teams.data.firstOrNull()?.attributes?.home?.nameEn?.ifEmpty { "" } }
        // The name is null when nameRu is null or empty and nameEn is null. A null or empty
        // nameRu falls back to nameEn.
        val secondTeamName = teams.data.firstOrNull()?.attributes?.away?.nameRu.orEmpty().ifEmpty { teams.data.firstOrNull()?.attributes?.away?.nameEn?.ifEmpty { "" } }

        binding.firstWinsCountTv.text = teams.stats.w1.n.toString()
        binding.secondTeamWinsCountTv.text = teams.stats.w2.n.toString()
        binding.drawsCountTv.text = teams.stats.x.n.toString()

        // Percents are truncated to Int here and again for the weights, so 45.9 shows as 45%.
        binding.firstTeamWinsPercent.text = context.getString(R.string.percent, teams.stats.w1.percent.toInt())
        binding.secondTeamWinsPercent.text = context.getString(R.string.percent, teams.stats.w2.percent.toInt())
        binding.drawsPercent.text = context.getString(R.string.percent, teams.stats.x.percent.toInt())

        binding.firstTeamWinsTitle.text = context.getString(R.string.wins_team, firstTeamName)
        binding.secondTeamWinsTitle.text = context.getString(R.string.wins_team, secondTeamName)

        // The draw percent enters the weights even when showDraw is false, so the hidden draw
        // bar's share still counts toward the 100.
        val (firstWinsWeight, secondWinsWeight, drawsWeight) =
            adjustNumbers(teams.stats.w1.percent.toInt(), teams.stats.w2.percent.toInt(), teams.stats.x.percent.toInt())

        var params = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            firstWinsWeight.toFloat()
        ).apply {
            setMargins(
                1.px,
                1.px,
                1.px,
                1.px,
            )
        }
        binding.firstTeamsWinsContainer.layoutParams = params

        params = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            secondWinsWeight.toFloat()
        ).apply {
            setMargins(
                1.px,
                1.px,
                1.px,
                1.px,
            )
        }
        binding.secondTeamsWinsContainer.layoutParams = params

        params = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            drawsWeight.toFloat()
        ).apply {
            setMargins(
                1.px,
                1.px,
                1.px,
                1.px,
            )
        }
        binding.drawsContainer.layoutParams = params

        // When showDraw is true, nothing here changes the visibility of the draw views.
        if (!showDraw) {
            binding.drawsContainer.show(false)
            binding.drawsCountTv.show(false)
            binding.drawsCountTitle.show(false)
        }

        binding.firstTeamsWinsContainer.requestLayout()
        binding.secondTeamsWinsContainer.requestLayout()
        binding.drawsContainer.requestLayout()
    }

    /**
     * Turns three percentages into integer weights summing to exactly 100. Values of zero or below
     * become 2, each is scaled against the new total and truncated with a floor of 1, and the
     * leftover goes to the largest. Example: (0, 3, 97) becomes (2, 3, 97) with total 102. That
     * scales to (1, 2, 95), summing to 98, and the loop adds 2 to the last, giving (1, 2, 97).
     */
    private fun adjustNumbers(a: Int, b: Int, c: Int): Triple<Int, Int, Int> {
        // Сброс нулевых значений на 2
        val adjustedValues = listOf(
            if (a > 0) a else 2,
            if (b > 0) b else 2,
            if (c > 0) c else 2
        )

        // Рассчитываем общую сумму
        val total = adjustedValues.sum()
        // Масштабируем значения до 100 процентов
        val scaledValues = adjustedValues.map { (it * 100.0f / total).toInt().coerceAtLeast(1) }.toMutableList()

        // Проверка на точную сумму 100
        var sum = scaledValues.sum()
        // Each pass moves the sum one step toward 100, so the loop ends after |100 - sum| passes.
        // The sum can exceed 100 when the floor of 1 lifts small values, as (1000, 0, 0) scales to
        // (99, 1, 1).
        while (sum != 100) {
            val diff = 100 - sum
            // Добавляем или убираем разницу из наибольшего числа
            val indexToAdjust = scaledValues.indices.maxByOrNull { scaledValues[it] } ?: 0
            // maxByOrNull picks the first index among equal maxima, so equal inputs of 33 scale to
            // (33, 33, 33) and end as (34, 33, 33).
            scaledValues[indexToAdjust] += if (diff > 0) 1 else -1
            sum = scaledValues.sum()
        }

        return Triple(scaledValues[0], scaledValues[1], scaledValues[2])
    }
}
