/*
 * Binds head-to-head match rows for a RecyclerView, plus one extra row kind that asks the host for
 * more entries. The row kind comes from each item's id. An id of -1 inflates the show-more layout,
 * whose click hands the item to the showMore callback, and any other id gets the match layout. The
 * sport id passed to setSport is state read during binding, so it should be set before rows bind.
 * setSport triggers no rebind, so rows already on screen keep their old label.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.event.UIDataTeamsMeeting
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.PersonalMatchItemBinding
import ru.syvevo.rbforecasts.databinding.ShowMoreItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.formatDateForH2H
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show

class H2hMatchesAmpAdapter(private val showMore : (UIDataTeamsMeeting) -> Unit) :
    BaseAdapter<ViewBinding,UIDataTeamsMeeting, BaseViewHolder<UIDataTeamsMeeting, ViewBinding>>() {

    /**
     * Starts at 0, so until setSport is called the overtime/bullets label shows only if
     * Constants.HOCKEY_AMP_SPORT_ID also equals 0.
     */
    private var currentSportId = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<UIDataTeamsMeeting, ViewBinding> {
        // Тип -1 — элемент "показать ещё"
        if(viewType == -1){
            val binding = ShowMoreItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShowMoreViewHolder(binding)
        }

        val binding = PersonalMatchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }


    fun setSport(sportId : Int){
        currentSportId = sportId
    }

    /**
     * The item id doubles as the view type, so any item whose id is -1 is drawn as the show-more
     * row. Every other id becomes its own view type but inflates the same match layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).id
    }

    /**
     * True when either side has a positive penalty goal count. A null count is treated as none.
     */
    private fun isBullet(item: UIDataTeamsMeeting) : Boolean {
        return (item.attributes.away.goalsPenalty?.let {goals ->
            goals > 0
        }?: false) ||
            (item.attributes.home.goalsPenalty?.let {goals ->
                goals > 0
            }?: false)
    }

    /**
     * Same rule as isBullet, applied to overtime goals: a null count counts as none, and a
     * positive count on either side is enough.
     */
    private fun isOverTime(item: UIDataTeamsMeeting) : Boolean {
        return (item.attributes.away.goalsOvertime?.let {goals ->
            goals > 0
        }?:false) ||
            (item.attributes.home.goalsOvertime?.let {goals ->
                goals > 0
            }?:false)
    }

    private inner class ItemViewHolder(private val binding: PersonalMatchItemBinding) : BaseViewHolder<UIDataTeamsMeeting, ViewBinding>(binding) {

        override fun bind(item: UIDataTeamsMeeting, context: Context) {
            with(binding){
                // Выделение шрифтом победителя встречи
                if (item.attributes.home.goals > item.attributes.away.goals){
                    firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Label_Small)
                    secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_Gr500)
                }else if(item.attributes.home.goals < item.attributes.away.goals){
                    firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_Gr500)
                    secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Label_Small)
                }else {
                    // For a draw such as 2:2, both names get the plain gray style. Every branch
                    // sets both names because a recycled holder keeps the previous row's style.
                    firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_Gr500)
                    secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_Gr500)
                }

                //Добавление текста буллитов и овертайма (только для вида спорта с id 2)
                if ((isOverTime(item) || isBullet(item)) && currentSportId == Constants.HOCKEY_AMP_SPORT_ID){
                    deskTimelineTv.show(true)
                    // When both overtime and penalty goals are positive, the overtime text is
                    // written last and replaces the bullets text.
                    if (isBullet(item)){
                        deskTimelineTv.text = context.getString(R.string.bullets)
                    }
                    if (isOverTime(item)){
                        deskTimelineTv.text = context.getString(R.string.overtime)
                    }
                }else{
                    // Hidden in every other case, including any other sport id, so a recycled row
                    // does not keep an old label.
                    deskTimelineTv.show(false)
                }


                // Falls back to the English name only when the Russian name is an empty string.
                firstTeamNameTv.text =
                    item.attributes.home.nameRu.ifEmpty { item.attributes.home.nameEn }
                secondTeamNameTv.text =
                    item.attributes.away.nameRu.ifEmpty { item.attributes.away.nameEn }
                // Home goals fill the first placeholder and away goals the second, matching the
                // name order above.
                matchScoresTv.text = context.getString(
                    R.string.score_string,
                    item.attributes.home.goals.toString(),
                    item.attributes.away.goals.toString()
                )
                firstTeamLogo.loadImageOrSvg(item.attributes.home.logo)
                secondTeamLogo.loadImageOrSvg(item.attributes.away.logo)
                matchDate.text = formatDateForH2H(item.attributes.dateTime)
            }
        }

        /**
         * Match rows ignore clicks; only the show-more row reacts.
         */
        override fun onItemClick(item: UIDataTeamsMeeting) {}
    }

    private inner class ShowMoreViewHolder(binding: ShowMoreItemLayoutBinding) : BaseViewHolder<UIDataTeamsMeeting, ViewBinding>(binding) {
        override fun onItemClick(item: UIDataTeamsMeeting) {
            showMore.invoke(item)
        }

        /**
         * The show-more layout takes no data from the item, so binding leaves it unchanged.
         */
        override fun bind(item: UIDataTeamsMeeting, context: Context) {}
    }
}
