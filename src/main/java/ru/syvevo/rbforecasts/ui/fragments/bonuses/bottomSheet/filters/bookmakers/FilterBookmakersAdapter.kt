/*
 * Shows each bookmaker filter item as a logo tile and marks selected items with a blue-stroked
 * background, while unselected ones get a white one. Logos whose URI ends in SVG load through
 * loadWithSvg, and all other logos are queued on Coil's image loader. A click on a logo only
 * passes the item's id to the constructor callback. The adapter never changes selection itself, so
 * a tile's look changes only when it is bound again with new item data.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.bookmakers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import coil.Coil
import coil.request.ImageRequest

import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.DialogBookmakerItemBinding
import ru.syvevo.rbforecasts.extensions.endsWithSvg
import ru.syvevo.rbforecasts.extensions.loadWithSvg

class FilterBookmakersAdapter(
    private val onBookmakerClick: (Int) -> Unit
) : BaseAdapter<ViewBinding, UIFilterItem, BaseViewHolder<UIFilterItem, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIFilterItem, ViewBinding> {
        val binding = DialogBookmakerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterViewHolder(binding)
    }

    /**
     * Replaces the whole root background instead of tinting it, so either drawable fully
     * overwrites whatever a recycled view showed before.
     */
    fun setSelectedState(binding: DialogBookmakerItemBinding, context: Context, isSelected: Boolean) {
        if (isSelected) {
            binding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_stroke_radius_8)
        } else {
            binding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_white_radius_8_stroke_1)
        }
    }

    inner class FilterViewHolder(
        private val binding: DialogBookmakerItemBinding
    ) : BaseViewHolder<UIFilterItem, ViewBinding>(binding) {
        override fun bind(item: UIFilterItem, context: Context) {
            with(binding) {
                // SVG URIs need the dedicated loader, and every other URI is sent to Coil's shared
                // loader with the logo view as target.
                if (item.bookmakerLogoUri.endsWithSvg()) {
                    bookmakerLogo.loadWithSvg(item.bookmakerLogoUri)
                } else {
                    Coil.imageLoader(bookmakerLogo.context).enqueue(
                        ImageRequest.Builder(bookmakerLogo.context)
                            .data(item.bookmakerLogoUri)
                            .target(bookmakerLogo)
                            .build()
                    )
                }

                // Runs on every bind so a recycled holder never keeps the previous item's
                // highlight.
                setSelectedState(binding, context, item.isSelected)

                // Only the logo is clickable, not the whole tile, and the listener is replaced on
                // each bind so it reports the id of the item now shown.
                bookmakerLogo.setOnClickListener {
                    onBookmakerClick(item.id)
                }
            }
        }
    }
}
