/*
 * Binds head-to-head match entries into a recycler list that has two kinds of row: a match row and
 * a "show more" row. An item's id also serves as its view type, so an id of -1 picks the show-more
 * holder. That row's click passes the item to the showMore callback. Every other row shows match
 * details and ignores clicks.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.h2h.UIMatchDataModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.appbase.utils.DateUtils
import ru.syvevo.rbforecasts.databinding.PersonalMatchItemBinding
import ru.syvevo.rbforecasts.databinding.ShowMoreItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.loadImageFromUrlWithAuthHeader

class H2hMatchesAdapter(
    private val showMore: (UIMatchDataModel) -> Unit,
) : BaseAdapter<ViewBinding, UIMatchDataModel, BaseViewHolder<UIMatchDataModel, ViewBinding>>() {
    /**
     * Every id other than -1 is its own view type, but onCreateViewHolder builds the same match
     * holder for all of them.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).id
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIMatchDataModel, ViewBinding> {
        // A view type of -1 marks the "show more" entry
        return if (viewType == -1) {
            ShowMoreViewHolder(ShowMoreItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else ItemViewHolder(
            PersonalMatchItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    private inner class ItemViewHolder(private val binding: PersonalMatchItemBinding) : BaseViewHolder<UIMatchDataModel, ViewBinding>(binding) {
        override fun bind(item: UIMatchDataModel, context: Context) {
            // A status id of 7 hides the scores, names, logos and date and stops binding, so the
            // row shows no match content.
            if (item.statusId == 7) {
                binding.matchScoresTv.visibility = View.GONE
                binding.firstTeamNameTv.visibility = View.GONE
                binding.secondTeamNameTv.visibility = View.GONE
                binding.firstTeamLogo.visibility = View.GONE
                binding.secondTeamLogo.visibility = View.GONE
                binding.matchDate.visibility = View.GONE
                return
            }
            // Rows are recycled, so a holder that last showed a status-7 item must make its views
            // visible again before it binds a new one.
            listOf(binding.matchScoresTv, binding.firstTeamNameTv, binding.secondTeamNameTv, binding.firstTeamLogo, binding.secondTeamLogo, binding.matchDate).forEach { it.visibility = View.VISIBLE }
            // The team whose participant id equals winner gets the Label_Small appearance, and the
            // other team gets Body_Small_Gr700. A nonzero winner that does not match the role-1
            // participant highlights the second team. Both styles are set in every branch so a
            // recycled row does not keep its old styling.
            if (item.winner != 0L) {
                if (item.participants.firstOrNull { it.role == 1L }?.id == item.winner) {
                    binding.firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Label_Small)
                    binding.secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_Gr700)
                } else {
                    binding.firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_Gr700)
                    binding.secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Label_Small)
                }
            } else {
                binding.firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_Gr700)
                binding.secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small_Gr700)
            }

            // Role 1 is shown as the first team and role 2 as the second. If a participant is
            // missing, its text is set to null.
            binding.firstTeamNameTv.text = item.participants.firstOrNull { it.role == 1L }?.teamName
            binding.secondTeamNameTv.text = item.participants.firstOrNull { it.role == 2L }?.teamName
            binding.matchScoresTv.text = context.getString(
                R.string.score_string, item.firstTeamScore.toString(), item.secondTeamScore.toString()
            )
            // Each logo is loaded with the participant's image and accessToken, falling back to
            // empty strings when that participant is missing.
            binding.firstTeamLogo.loadImageFromUrlWithAuthHeader(
                item.participants.firstOrNull { it.role == 1L }?.image ?: "",
                item.participants.firstOrNull { it.role == 1L }?.accessToken ?: ""
            )
            binding.secondTeamLogo.loadImageFromUrlWithAuthHeader(
                item.participants.firstOrNull { it.role == 2L }?.image ?: "",
                item.participants.firstOrNull { it.role == 2L }?.accessToken ?: ""
            )
            binding.matchDate.text = DateUtils.parseOddsDate(item.scheduledTime)
        }

        /**
         * Match rows do nothing on click.
         */
        override fun onItemClick(item: UIMatchDataModel) = Unit
    }

    private inner class ShowMoreViewHolder(binding: ShowMoreItemLayoutBinding) : BaseViewHolder<UIMatchDataModel, ViewBinding>(binding) {
        override fun bind(item: UIMatchDataModel, context: Context) = Unit
        /**
         * Passes this row's item to the showMore callback given to the adapter.
         */
        override fun onItemClick(item: UIMatchDataModel) {
            showMore(item)
        }
    }
}
