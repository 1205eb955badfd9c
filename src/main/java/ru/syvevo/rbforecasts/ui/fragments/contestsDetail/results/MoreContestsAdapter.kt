/*
 * Shows contests as cards whose background is the contest's attachment image. Every row uses the
 * same item layout, inflated in onCreateViewHolder, and a tapped item is passed to the callback
 * given to the constructor.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.results

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import coil.load
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ContestListDetailItemBinding

class MoreContestsAdapter(
    private val itemClick: (item: UIContestsModel) -> Unit
) : BaseAdapter<ViewBinding, UIContestsModel, BaseViewHolder<UIContestsModel, ViewBinding>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<UIContestsModel, ViewBinding> {
        val binding = ContestListDetailItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ContestsViewHolder(binding)
    }

    private inner class ContestsViewHolder(
        private val binding: ContestListDetailItemBinding
    ) : BaseViewHolder<UIContestsModel, ViewBinding>(binding) {
        override fun bind(item: UIContestsModel, context: Context) {
            // The picture is loaded with Coil from the attachment's full URI; no other field of
            // the item is shown.
            binding.bgImg.load(item.attachment.fullUri)
        }

        override fun onItemClick(item: UIContestsModel) {
            // The adapter does no handling of its own and forwards the whole model to the caller.
            itemClick.invoke(item)
        }

    }
}
