/*
 * Shows a list of UIBookMaker items in which every position except the last shows the bookmaker's
 * logo, and the last position shows the button layout instead. getItemViewType picks the layout by
 * position, onCreateViewHolder inflates the matching holder, and onBindViewHolder binds it.
 * Because of this, the last element of the list is displayed only as the button, and its logo is
 * never loaded. The button holder's onItemClick override passes its adapter position to the
 * constructor callback, while the logo holder's override is empty.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.BookmakerButtonItemBinding
import ru.syvevo.rbforecasts.databinding.BookmakerHorizantalItemBinding

class BookmakersAdapter(private val onItemClick: (Int) -> Unit) :
    BaseAdapter<ViewBinding, UIBookMaker, BaseViewHolder<UIBookMaker, ViewBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIBookMaker, ViewBinding> {
        return when (viewType) {
            TYPE_BUTTON -> {
                val binding = BookmakerButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ButtonViewHolder(binding)
            }
            TYPE_BOOKMAKER -> {
                val binding = BookmakerHorizantalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemBookmakerViewHolder(binding)
            }
            else -> {
                // Also covers viewType 0, which getItemViewType returns for a null item, so such a
                // row gets a logo holder.
                val binding = BookmakerHorizantalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemBookmakerViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<UIBookMaker, ViewBinding>, position: Int) {
        val item = getItem(position)
        if (holder is ItemBookmakerViewHolder) {
            // A null item is skipped, so the row keeps showing whatever its holder last bound.
            item?.let {
                holder.bind(item, holder.itemView.context)
            }
        }
        else {
            if (holder is ButtonViewHolder) {
                item?.let {
                    holder.bind(it, holder.itemView.context)
                }
            }
        }
    }

    /**
     * Example: with 4 items, positions 0 to 2 get TYPE_BOOKMAKER and position 3 gets TYPE_BUTTON.
     * With a single item, position 0 is the button.
     */
    override fun getItemViewType(position: Int): Int {
        if (getItem(position) != null) {
            if (position < (itemCount - 1)) {
                return TYPE_BOOKMAKER
            }
            else {
                return TYPE_BUTTON
            }
        }
        return 0
    }

    private inner class ButtonViewHolder(private val binding: BookmakerButtonItemBinding):
        BaseViewHolder<UIBookMaker, ViewBinding>(binding) {
        /**
         * The button layout takes nothing from the item, so there is nothing to bind.
         */
        override fun bind(item: UIBookMaker, context: Context) {}
        override fun onItemClick(item: UIBookMaker) {
            // Reports the holder's current adapter position, which is NO_POSITION (-1) while the
            // holder is not tied to a position, for example during removal.
            this@BookmakersAdapter.onItemClick(adapterPosition)
        }
    }

    private inner class ItemBookmakerViewHolder(private val binding: BookmakerHorizantalItemBinding) :
        BaseViewHolder<UIBookMaker, ViewBinding>(binding) {

        override fun bind(item: UIBookMaker, context: Context) {
            val view: ImageView = binding.bookmakerLogo
            // Coil loads logoUrl asynchronously and puts the result into the ImageView once the
            // request completes. A new request is queued every time a recycled holder is bound.
            Coil.imageLoader(view.context)
                .enqueue(ImageRequest.Builder(view.context).data(item.logoUrl).target(view).build())
        }

        override fun onItemClick(item: UIBookMaker) {}

    }

    companion object {
        private const val TYPE_BOOKMAKER = 1
        private const val TYPE_BUTTON = 2
    }

}
