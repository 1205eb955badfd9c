/*
 * Binds one match row of a contest's forecast statistics list: team names and logos, date and time
 * or score, a status badge, and an "advantages" strip of bonus-scoring icons with a caption. bind
 * fills the strip through bindAdvantagesHelper first, then sets the texts, then picks visibilities
 * from the match status, and last wires the two click callbacks. Each call overwrites every view
 * the status logic touches, so a recycled holder keeps nothing from an earlier item.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.contests.UIStatisticsContestModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ContestForecastStatisticsMatchItemBinding
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.setTextResourceColor

/**
 * doublePointsIds is shared by every row this holder binds and may be null, in which case only the
 * item's own isDoublePoints flag can switch the double-points mark on.
 */
internal class MatchViewHolder(
    private val binding: ContestForecastStatisticsMatchItemBinding,
    private val itemClick: (UIStatisticsContestModel) -> Unit,
    private val infoClick: () -> Unit,
    private val doublePointsIds: List<Int>?,
) : BaseViewHolder<UIStatisticsContestModel, ViewBinding>(binding) {

    /**
     * Called on every (re)bind, so each view's text, visibility and listener is reassigned here
     * rather than relying on layout defaults.
     */
    override fun bind(item: UIStatisticsContestModel, context: Context) {
        bindAdvantagesHelper(
            advantageLayout = binding.advantageLayout,
            llAdvantages = binding.llAdvantages,
            txtAdvantage = binding.txtAdvantage,
            item = item,
            context = context,
            doublePointsIds = doublePointsIds,
        )
        binding.firstTeamNameTv.text = item.homeTeam
        binding.secondTeamNameTv.text = item.awayTeam
        binding.firstTeamLogo.loadImageOrSvg(item.homeTeamLogo)
        binding.secondTeamLogo.loadImageOrSvg(item.awayTeamLogo)

        // When newEventDate is null both values are null, and the day and time views show empty
        // text.
        val daysOfMonth = item.newEventDate?.toMatchDayOrDate()
        val time = item.newEventDate?.toMatchTime()

        binding.matchDay.text = daysOfMonth
        binding.matchTime.text = time
        // Reset to the live label on each bind because the INTERRUPTED branch below overwrites
        // this same view, and a recycled row would otherwise keep that text.
        binding.liveTxt.text = context.getString(R.string.live)

        // The score is formatted for every status, even ones that hide scoreTv, so the text is
        // always current when it becomes visible.
        binding.scoreTv.text = context.getString(R.string.from_to_goals, item.homeTeamGoals, item.awayTeamGoals)

        // Every branch sets all five status views, because a recycled row may still carry the
        // visibility of another status.
        when (item.newStatus) {
            UIStatus.NOT_STARTED -> {
                binding.liveTxt.visibility = View.GONE
                binding.isOverTxt.visibility = View.GONE
                binding.matchDay.visibility = View.VISIBLE
                binding.matchTime.visibility = View.VISIBLE
                binding.scoreTv.visibility = View.GONE
            }

            UIStatus.LIVE, UIStatus.INTERRUPTED ->  {
                binding.liveTxt.visibility = View.VISIBLE
                binding.isOverTxt.visibility = View.GONE
                binding.matchDay.visibility = View.GONE
                binding.matchTime.visibility = View.GONE
                binding.scoreTv.visibility = View.VISIBLE
                // LIVE and INTERRUPTED share one layout and differ only in this label.
                if (item.newStatus == UIStatus.INTERRUPTED) {
                    binding.liveTxt.text = context.getString(R.string.interrupted)
                }
            }

            UIStatus.IS_OVER -> {
                binding.liveTxt.visibility = View.GONE
                binding.isOverTxt.visibility = View.VISIBLE
                binding.matchDay.visibility = View.VISIBLE
                binding.matchTime.visibility = View.GONE
                binding.scoreTv.visibility = View.VISIBLE

                // isOverTxt is shared by the finished and canceled states, so text, color and
                // background are all set in both branches.
                binding.isOverTxt.text = context.getString(R.string.exited)
                binding.isOverTxt.setTextResourceColor(R.color.gray_400)
                binding.isOverTxt.background = ContextCompat.getDrawable(context,
                    R.drawable.bg_gray100_radius_8
                )
            }

            UIStatus.CANCELED -> {
                binding.liveTxt.visibility = View.GONE
                binding.isOverTxt.visibility = View.VISIBLE
                binding.matchDay.visibility = View.VISIBLE
                binding.matchTime.visibility = View.GONE
                binding.scoreTv.visibility = View.GONE

                binding.isOverTxt.text = context.getString(R.string.canceled)
                binding.isOverTxt.setTextResourceColor(R.color.orange_600)
                binding.isOverTxt.background = ContextCompat.getDrawable(context,
                    R.drawable.bg_orange100_radius_8
                )
            }

            else -> {
                // Any other status, including a null one, shows date, time and score together with
                // no badge.
                binding.liveTxt.visibility = View.GONE
                binding.isOverTxt.visibility = View.GONE
                binding.matchDay.visibility = View.VISIBLE
                binding.matchTime.visibility = View.VISIBLE
                binding.scoreTv.visibility = View.VISIBLE
            }
        }

        // Listeners are replaced on each bind so the lambda captures the item now shown, not one
        // bound earlier.
        binding.toMatchContainer.setOnClickListener {
            itemClick(item)
        }

        binding.infoImg.setOnClickListener{
            infoClick()
        }
    }

    /**
     * Parameters are passed in explicitly, but this class calls it only with its own binding views
     * and doublePointsIds.
     */
    private fun bindAdvantagesHelper(
        advantageLayout: View,
        llAdvantages: LinearLayout,
        txtAdvantage: TextView,
        item: UIStatisticsContestModel,
        context: Context,
        doublePointsIds: List<Int>?,
    ) {
        // Without clearing, icons from earlier binds would pile up in the recycled container.
        llAdvantages.removeAllViews()

        // && binds tighter than ||, so the eventEeid check is one alternative. Example:
        // isDoublePoints null, id 5, eventEeid 9, doublePointsIds [9] gives true through the third
        // clause.
        val isX2 = item.isDoublePoints == true
                || doublePointsIds?.contains(item.id) == true
                || item.eventEeid != null && doublePointsIds?.contains(item.eventEeid) == true
        val isBest = item.isScoringBestResultsBet == true
        val isOne= item.isOnlyCorrectPrediction == true

        if (isX2 || isBest || isOne) {
            advantageLayout.visibility = View.VISIBLE

            val advantageList = mutableListOf<String>()
            if (isX2) advantageList.add("двойной балл за матч")
            if (isBest) advantageList.add("лучший прогноз")
            if (isOne) advantageList.add("единственный правильный прогноз")

            // Labels are joined with the Russian "and" and only the first letter is capitalized.
            // Example: x2 and only-correct set gives two parts joined by "и", starting uppercase.
            val advantageText = when (advantageList.size) {
                1 -> advantageList[0].replaceFirstChar { it.uppercase() }
                2 -> "${advantageList[0]} и ${advantageList[1]}".replaceFirstChar { it.uppercase() }
                3 -> "${advantageList[0]}, ${advantageList[1]} и ${advantageList[2]}".replaceFirstChar { it.uppercase() }
                else -> ""
            }
            txtAdvantage.text = advantageText

            // Sizes are raw pixels, and the one params object is reused for every icon added
            // below.
            val params = LinearLayout.LayoutParams(48, 48)
            // Icons are added in the same order as the caption labels, so the picture order
            // matches the text.
            if (isX2) {
                val imgX2 = ImageView(context)
                imgX2.setImageResource(R.drawable.ic_x2)
                llAdvantages.addView(imgX2, params)
            }

            if (isBest) {
                val imgX2 = ImageView(context)
                imgX2.setImageResource(R.drawable.ic_best_results)
                llAdvantages.addView(imgX2, params)
            }

            if (isOne) {
                val imgX2 = ImageView(context)
                imgX2.setImageResource(R.drawable.ic_one_correct)
                llAdvantages.addView(imgX2, params)
            }
        } else {
            // No advantage applies, so the whole strip is hidden and the container stays empty
            // after the earlier clearing.
            advantageLayout.visibility = View.GONE
        }
    }
}
