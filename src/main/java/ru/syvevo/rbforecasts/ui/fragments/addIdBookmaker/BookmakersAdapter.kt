/*
 * Shows bookmakers as logo tiles using one view-holder type. Each bound item gets a click listener
 * that passes its id out, a logo loaded either as SVG or through Coil, and a background that marks
 * whether it is selected. Items come from BaseAdapter through getItem.
 */
package ru.syvevo.rbforecasts.ui.fragments.addIdBookmaker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.BookmakerItemBinding
import ru.syvevo.rbforecasts.extensions.endsWithSvg
import ru.syvevo.rbforecasts.extensions.loadWithSvg

class BookmakersAdapter(
    private val onItemClick: (id: Int) -> Unit
) : BaseAdapter<ViewBinding, UIBookmaker, BaseViewHolder<UIBookmaker, ViewBinding>>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIBookmaker, ViewBinding> {
        return ItemBookmakerViewHolder(
            BookmakerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            )
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<UIBookmaker, ViewBinding>, position: Int) {
        // If getItem returns null, the holder keeps its previous listener, logo and background.
        getItem(position)?.let {  item ->
            holder.bind(item, holder.itemView.context)
        }
    }

    private inner class ItemBookmakerViewHolder(
        private val binding: BookmakerItemBinding
    ): BaseViewHolder<UIBookmaker, ViewBinding>(binding) {
        override fun bind(item: UIBookmaker, context: Context) {
            // The listener is replaced on every bind, so a recycled holder reports the id of its
            // current item.
            binding.bookmakerLogo.setOnClickListener {
                onItemClick(item.id)
            }

            // When endsWithSvg holds, the SVG loader is used; any other URL goes to Coil's shared
            // image loader, with the logo view as the target.
            if (item.logoWhite.endsWithSvg())
                binding.bookmakerLogo.loadWithSvg(url = item.logoWhite)
            else {
                val logo = binding.bookmakerLogo
                Coil.imageLoader(logo.context)
                    .enqueue(ImageRequest.Builder(logo.context).data(item.logoWhite).target(logo).build())
            }

            // Set on every bind in both directions, so a recycled holder never keeps the previous
            // item's selection background.
            binding.setSelectedState(context, item.isSelected)
        }

        /**
         * Forwards the item's id to the same callback as the logo click.
         */
        override fun onItemClick(item: UIBookmaker) = onItemClick(item.id)

        /**
         * A selected item gets the blue-stroke drawable; any other item gets the white one with a
         * 1-width stroke.
         */
        fun BookmakerItemBinding.setSelectedState(context: Context, isSelected: Boolean) {
            root.background = if (isSelected)
                ContextCompat.getDrawable(context, R.drawable.bg_blue_stroke_radius_8)
            else
                ContextCompat.getDrawable(context, R.drawable.bg_white_radius_8_stroke_1)
        }
    }
}
