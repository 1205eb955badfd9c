/*
 * Shows a list of contests in a RecyclerView through BaseAdapter, inflating one
 * ContestListDetailItemBinding per item. bind loads only the contest attachment's full-size image
 * into the background view with Coil. Taps are handed to the itemClick callback given to the
 * constructor, through onItemClick.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import coil.Coil
import coil.request.ImageRequest

import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ContestListDetailItemBinding

class MoreContestsAdapter(
    private val itemClick: (UIContestsModel) -> Unit
) : BaseAdapter<ViewBinding, UIContestsModel, BaseViewHolder<UIContestsModel, ViewBinding>>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIContestsModel, ViewBinding> {
        return ContestsViewHolder(
            ContestListDetailItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    inner class ContestsViewHolder(private val binding: ContestListDetailItemBinding) : BaseViewHolder<UIContestsModel, ViewBinding>(binding) {


        override fun bind(
            item: UIContestsModel,
            context: Context
        ) {
            // The request is enqueued on every bind. The image appears in bgImg once Coil finishes
            // loading it, and no other view fields are set.
            Coil.imageLoader(binding.bgImg.context).enqueue(
                ImageRequest.Builder(binding.bgImg.context)
                    .data(item.attachment.fullUri)
                    .target(binding.bgImg)
                    .build()
            )

        }

        /**
         * Passes the whole contest model to the callback supplied when the adapter was created.
         */
        override fun onItemClick(item: UIContestsModel) {
            itemClick.invoke(item)
        }
    }
}
