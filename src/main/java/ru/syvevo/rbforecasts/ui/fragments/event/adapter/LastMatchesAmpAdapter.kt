/*
 * Shows a list of past matches, one row per UIAllEvents item, plus "show more" rows for items
 * whose id is negative; tapping those rows passes the item to showMore. Each match row colors its
 * score from currentTeamPartId: green when that id is the winning side, red when there is a winner
 * but it is not that id, and yellow on a draw. setTeamId rebinds every row when the team changes.
 * setSport only stores the sport id without rebinding, so it must be set before rows bind, or the
 * overtime/penalty label shows the old sport's result until rows rebind.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.event.UIAllEvents
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.LastMatchItemLayoutBinding
import ru.syvevo.rbforecasts.databinding.ShowMoreItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.formatDateForH2H
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show

class LastMatchesAmpAdapter(
    private val showMore: (UIAllEvents) -> Unit
) : BaseAdapter<ViewBinding, UIAllEvents, BaseViewHolder<UIAllEvents, ViewBinding>>() {

    /**
     * Assigning this directly skips the rebind that setTeamId performs, so rows already on screen
     * keep their old colors.
     */
    var currentTeamPartId: Int = 0

    /**
     * Read only in ItemViewHolder.bind to decide whether the overtime/penalty label can appear;
     * the default 0 is replaced only by setSport.
     */
    private var currentSportId: Int = 0

    fun setTeamId(teamId: Int) {
        // The guard skips a full notifyDataSetChanged when the same team id is set again.
        if (currentTeamPartId != teamId) {
            currentTeamPartId = teamId
            notifyDataSetChanged()
        }
    }

    fun setSport(sportId: Int) {
        currentSportId = sportId
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIAllEvents, ViewBinding> {
        // -1 comes from getItemViewType for negative ids; every other view type value gets a match
        // row.
        return when (viewType) {
            -1 -> {
                ShowMoreViewHolder(
                    ShowMoreItemLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                ItemViewHolder(
                    LastMatchItemLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val intValue = getItem(position).id
        // A non-negative id is returned as the view type itself, so ids 1234 and 5678 are separate
        // types that both reach the else branch. An id of -5 maps to -1 and gets a
        // ShowMoreViewHolder.
        return if (intValue < 0) -1 else intValue
    }

    /**
     * True when either side's goalsPenalty is above zero; a null or zero count on both sides gives
     * false.
     */
    private fun isBullet(item: UIAllEvents): Boolean {
        if (item.attributes.away.goalsPenalty != null) {
            if (item.attributes.away.goalsPenalty!! > 0)
                return true
        }
        if (item.attributes.home.goalsPenalty != null) {
            if (item.attributes.home.goalsPenalty!! > 0)
                return true
        }
        return false
    }

    /**
     * Same check as isBullet, but on goalsOvertime.
     */
    private fun isOverTime(item: UIAllEvents): Boolean {
        if (item.attributes.away.goalsOvertime != null) {
            if (item.attributes.away.goalsOvertime!! > 0)
                return true
        }
        if (item.attributes.home.goalsOvertime != null) {
            if (item.attributes.home.goalsOvertime!! > 0)
                return true
        }
        return false
    }

    private inner class ItemViewHolder(private val binding: LastMatchItemLayoutBinding) :
        BaseViewHolder<UIAllEvents, ViewBinding>(binding) {

        override fun bind(item: UIAllEvents, context: Context) {
            with(binding) {
                // Example: with a score of 3–1 where currentTeamPartId equals the home id, the
                // score is green. If the id is the away id or belongs to neither side, the score
                // is red.
                if (item.attributes.home.goals > item.attributes.away.goals) {
                    firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Label_Small)
                    secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_Gr600)
                    if (currentTeamPartId == item.attributes.home.id) {
                        matchScoresTv.backgroundTintList = context.getColorStateList(R.color.green_100)
                        matchScoresTv.setTextColor(context.getColor(R.color.green_500))
                    } else {
                        matchScoresTv.backgroundTintList = context.getColorStateList(R.color.red_200)
                        matchScoresTv.setTextColor(context.getColor(R.color.red_500))
                    }
                } else if (item.attributes.home.goals < item.attributes.away.goals) {
                    firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_Gr600)
                    secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Label_Small)
                    if (currentTeamPartId == item.attributes.away.id) {
                        matchScoresTv.backgroundTintList = context.getColorStateList(R.color.green_100)
                        matchScoresTv.setTextColor(context.getColor(R.color.green_500))
                    } else {
                        matchScoresTv.backgroundTintList = context.getColorStateList(R.color.red_200)
                        matchScoresTv.setTextColor(context.getColor(R.color.red_500))
                    }
                } else {
                    firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_Gr600)
                    secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_Gr600)
                    matchScoresTv.backgroundTintList = context.getColorStateList(R.color.yellow_100)
                    matchScoresTv.setTextColor(context.getColor(R.color.yellow_500))
                }

                // Uses nameRu and falls back to nameEn when nameRu is empty.
                firstTeamNameTv.text =
                    item.attributes.home.nameRu.ifEmpty { item.attributes.home.nameEn }
                secondTeamNameTv.text =
                    item.attributes.away.nameRu.ifEmpty { item.attributes.away.nameEn }
                matchScoresTv.text = context.getString(
                    R.string.score_string,
                    item.attributes.home.goals.toString(),
                    item.attributes.away.goals.toString()
                )
                firstTeamLogo.loadImageOrSvg(item.attributes.home.logo)
                secondTeamLogo.loadImageOrSvg(item.attributes.away.logo)
                matchDate.text = formatDateForH2H(item.attributes.dateTime)
                // The label shows only when the current sport id is Constants.HOCKEY_AMP_SPORT_ID.
                // If both overtime and penalty counts are positive, the overtime text is assigned
                // last and is the one shown.
                if ((isOverTime(item) || isBullet(item)) && currentSportId == Constants.HOCKEY_AMP_SPORT_ID) {
                    deskTimelineTv.show(true)
                    if (isBullet(item)) {
                        deskTimelineTv.text = context.getString(R.string.bullets)
                    }
                    if (isOverTime(item)) {
                        deskTimelineTv.text = context.getString(R.string.overtime)
                    }
                } else {
                    // The label is hidden explicitly because a recycled holder may still show it
                    // from a previous item.
                    deskTimelineTv.show(false)
                }
            }
        }

        override fun onItemClick(item: UIAllEvents) {}
    }

    private inner class ShowMoreViewHolder(private val binding: ShowMoreItemLayoutBinding) :
        BaseViewHolder<UIAllEvents, ViewBinding>(binding) {

        init {
            binding.root.setOnClickListener {
                // Uses bindingAdapterPosition, then absoluteAdapterPosition, then 0 if both are
                // -1. The range check stops getItem from being called on an empty list.
                val pos = bindingAdapterPosition.takeIf { it != -1 }
                    ?: absoluteAdapterPosition.takeIf { it != -1 }
                    ?: 0

                if (pos in 0 until itemCount) {
                    showMore(getItem(pos))
                }
            }
        }

        override fun bind(item: UIAllEvents, context: Context) {
            // This replaces the listener set in init, so the position-based listener applies only
            // before the first bind.
            binding.root.setOnClickListener {
                showMore(item)
            }
        }

        override fun onItemClick(item: UIAllEvents) {
            showMore(item)
        }
    }
}
