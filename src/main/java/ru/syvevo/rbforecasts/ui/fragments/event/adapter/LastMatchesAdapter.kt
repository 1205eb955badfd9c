/*
 * Binds a team's recent match rows for a RecyclerView, plus a show-more row whose click passes the
 * item to the showMore callback. An item id of -1 selects the show-more layout, and any other id
 * selects the match layout. Each match row is coloured from the selected team's side. The score
 * badge turns yellow for a draw, green when the selected team's participant won, and red
 * otherwise, and the winning side's name gets the bold label style. Team logos are loaded with
 * each participant's access token.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.h2h.UIMatchDataModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.appbase.utils.DateUtils
import ru.syvevo.rbforecasts.databinding.LastMatchItemLayoutBinding
import ru.syvevo.rbforecasts.databinding.ShowMoreItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.loadImageFromUrlWithAuthHeader

class LastMatchesAdapter(private val showMore : (UIMatchDataModel) -> Unit) : BaseAdapter<ViewBinding,UIMatchDataModel, BaseViewHolder<UIMatchDataModel, ViewBinding>>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<UIMatchDataModel, ViewBinding> {
        // Тип -1 — элемент "показать ещё"
        if(viewType == -1){
            val binding = ShowMoreItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShowMoreViewHolder(binding)
        }

        val binding = LastMatchItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }


    /**
     * The item id doubles as the view type, so only an id of -1 produces the show-more row.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).id
    }

    private inner class ItemViewHolder(private val binding: LastMatchItemLayoutBinding) : BaseViewHolder<UIMatchDataModel, ViewBinding>(binding) {

        override fun bind(item: UIMatchDataModel, context: Context) {
            with(binding){
                // Для матча со статусом 7 скрываем все элементы
                if(item.statusId == 7){
                    matchScoresTv.visibility = View.GONE
                    firstTeamNameTv.visibility = View.GONE
                    secondTeamNameTv.visibility = View.GONE
                    firstTeamLogo.visibility = View.GONE
                    secondTeamLogo.visibility = View.GONE
                    matchDate.visibility = View.GONE
                }else {
                    // Every view is made visible again first, because a recycled holder may come
                    // from a status-7 row that hid them.
                    listOf(matchScoresTv, firstTeamNameTv, secondTeamNameTv, firstTeamLogo, secondTeamLogo, matchDate).forEach { it.visibility = View.VISIBLE }
                    //Добавляем фоновую подложку для текста и раскарашиваем все в зависимости от победитель или нет и тп
                    val selectedTeamIdInMatch = item.participants.firstOrNull { it.teamId == item.selectedTeamId }?.id.orDefault()
                    // A winner value of 0 is treated as a draw, and neither name is restyled.
                    if (item.winner == 0L) {
                        matchScoresTv.backgroundTintList = context.getColorStateList(R.color.yellow_100)
                        matchScoresTv.setTextColor(context.getColor(R.color.yellow_500))
                    } else {
                        //Выделяем шрифтом победителя
                        if (item.participants.firstOrNull { it.role == 1L }?.id == item.winner) {
                            firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Label_Small)
                        } else {
                            secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Label_Small)
                        }
                        if (selectedTeamIdInMatch == item.winner) {
                            matchScoresTv.backgroundTintList = context.getColorStateList(R.color.green_100)
                            matchScoresTv.setTextColor(context.getColor(R.color.green_500))
                        } else {
                            matchScoresTv.backgroundTintList = context.getColorStateList(R.color.red_200)
                            matchScoresTv.setTextColor(context.getColor(R.color.red_500))
                        }
                    }
                    // If no participant has role 1 or 2, the name is null, and the TextView shows
                    // empty text.
                    firstTeamNameTv.text =
                        item.participants.firstOrNull { it.role == 1L }?.teamName
                    secondTeamNameTv.text =
                        item.participants.firstOrNull { it.role == 2L }?.teamName
                    matchScoresTv.text =
                        context.getString(R.string.score_string,item.firstTeamScore.toString(), item.secondTeamScore.toString())

                    //Картинки получаем в хедере которых передаем токен
                    firstTeamLogo.loadImageFromUrlWithAuthHeader(
                        item.participants.firstOrNull { it.role == 1L }?.image ?: "",
                        item.participants.firstOrNull { it.role == 1L }?.accessToken ?: "")

                    secondTeamLogo.loadImageFromUrlWithAuthHeader(
                        item.participants.firstOrNull { it.role == 2L }?.image ?: "",
                        item.participants.firstOrNull { it.role == 2L }?.accessToken ?: "")

                    matchDate.text = DateUtils.parseOddsDate(item.scheduledTime)
                }
            }

        }

        /**
         * Match rows ignore clicks; only the show-more row forwards its item.
         */
        override fun onItemClick(item: UIMatchDataModel) {}
    }

    private inner class ShowMoreViewHolder(binding: ShowMoreItemLayoutBinding) : BaseViewHolder<UIMatchDataModel, ViewBinding>(binding) {
        override fun onItemClick(item: UIMatchDataModel) {
            showMore.invoke(item)
        }

        /**
         * The show-more layout takes no data from the item, so binding leaves it unchanged.
         */
        override fun bind(item: UIMatchDataModel, context: Context) {}
    }
}
