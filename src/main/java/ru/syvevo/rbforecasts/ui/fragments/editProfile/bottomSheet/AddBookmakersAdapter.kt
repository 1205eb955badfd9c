/*
 * Shows bookmakers as selectable logo tiles. Each white logo goes through the SVG helper when
 * endsWithSvg matches, otherwise through Coil's shared image loader. The tile background reflects
 * isSelected. Tapping the logo passes the item id to the constructor callback. The adapter keeps
 * no selection of its own, so a changed isSelected appears only after the item is bound again with
 * new data.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet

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
import ru.syvevo.rbforecasts.databinding.DialogBookmakerItemBinding
import ru.syvevo.rbforecasts.extensions.endsWithSvg
import ru.syvevo.rbforecasts.extensions.loadWithSvg

class AddBookmakersAdapter(
    private val onBookmakerClick: (Int) -> Unit
) : BaseAdapter<ViewBinding, UIBookmaker, BaseViewHolder<UIBookmaker, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIBookmaker, ViewBinding> {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val binding = DialogBookmakerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(
        private val binding: DialogBookmakerItemBinding
    ) : BaseViewHolder<UIBookmaker, ViewBinding>(binding) {
        override fun bind(item: UIBookmaker, context: Context) = with(binding) {
            if (item.logoWhite.endsWithSvg()) {
                bookmakerLogo.loadWithSvg(item.logoWhite)
            } else {
                Coil.imageLoader(bookmakerLogo.context).enqueue(
                    ImageRequest.Builder(bookmakerLogo.context)
                        .data(item.logoWhite)
                        .target(bookmakerLogo)
                        .build()
                )
            }
            setSelectedState(binding, context, item.isSelected)
            // The listener is replaced on each bind, so a recycled holder reports the id of the
            // item it currently shows, not an earlier one.
            bookmakerLogo.setOnClickListener {
                onBookmakerClick(item.id)
            }
        }
    }

    /**
     * Sets the background of the whole item root, not just the logo. The blue-stroked drawable is
     * used when selected, the white one otherwise.
     */
    fun setSelectedState(
        binding: DialogBookmakerItemBinding,
        context: Context,
        isSelected: Boolean
    ) {
        binding.root.background = if (isSelected) {
            ContextCompat.getDrawable(context, R.drawable.bg_blue_stroke_radius_8)
        } else ContextCompat.getDrawable(context, R.drawable.bg_white_radius_8_stroke_1)
    }
}
