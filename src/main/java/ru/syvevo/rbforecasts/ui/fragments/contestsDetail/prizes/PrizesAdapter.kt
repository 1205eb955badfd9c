/*
 * Shows a contest's prize list as rows, picking one of two row layouts for each item.
 * getItemViewType maps each item's PrizeType to an int code, and onCreateViewHolder turns that
 * code back into a matching binding and view holder. Both holders fill the place and prize texts
 * from UIPrizeModel and pass shouldShowLine to show for the line view.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.prizes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.contests.PrizeType
import ru.syvevo.domain.model.contests.UIPrizeModel
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.PrizeDopItemBinding
import ru.syvevo.rbforecasts.databinding.PrizeItemBinding
import ru.syvevo.rbforecasts.extensions.show

class PrizesAdapter :
    BaseAdapter<ViewBinding, UIPrizeModel, BaseViewHolder<UIPrizeModel, ViewBinding>>() {

    companion object {
        /**
         * These codes are local to this adapter, and onCreateViewHolder must accept the same
         * values that getItemViewType produces.
         */
        private const val VIEW_TYPE_MAIN_PRIZE = 1
        private const val VIEW_TYPE_DOP_PRIZE = 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIPrizeModel, ViewBinding> {
        return when (viewType) {
            VIEW_TYPE_MAIN_PRIZE -> {
                val binding = PrizeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PrizeItemViewHolder(binding)
            }

            VIEW_TYPE_DOP_PRIZE -> {
                val binding = PrizeDopItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PrizeDopItemViewHolder(binding)
            }

            else -> {
                // Any other code falls back to the main prize layout instead of failing, so a view
                // type of 0 would inflate PrizeItemBinding.
                val binding = PrizeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PrizeItemViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only while PrizeType has exactly these two
        // cases, and any new case must get its own code here.
        return when (getItem(position).prizeType) {
            PrizeType.MAIN_PRIZE -> VIEW_TYPE_MAIN_PRIZE
            PrizeType.DOP_PRIZE -> VIEW_TYPE_DOP_PRIZE
        }
    }

    private class PrizeItemViewHolder(
        private val binding: PrizeItemBinding
    ) : BaseViewHolder<UIPrizeModel, ViewBinding>(binding) {

        override fun bind(item: UIPrizeModel, context: Context) {
            with(binding) {
                place.text = item.place
                prize.text = item.prize
                line.show(item.shouldShowLine)
            }
        }
    }

    /**
     * Binds the same three fields as PrizeItemViewHolder, but into the PrizeDopItemBinding layout.
     */
    private class PrizeDopItemViewHolder(
        private val binding: PrizeDopItemBinding
    ) : BaseViewHolder<UIPrizeModel, ViewBinding>(binding) {

        override fun bind(item: UIPrizeModel, context: Context) {
            with(binding) {
                place.text = item.place
                prize.text = item.prize
                line.show(item.shouldShowLine)
            }
        }
    }

}
