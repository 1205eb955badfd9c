/*
 * Shows bookmaker logos in a list. Each item's white logo is loaded with Coil into its ImageView,
 * and a selected bookmaker gets a different background from the others. onItemClick passes the
 * tapped bookmaker to the callback given to the constructor.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.BookLogoItemBinding

class BooksAdapter(
    private val onClick: (UIBookmaker) -> Unit
) : BaseAdapter<ViewBinding, UIBookmaker, BaseViewHolder<UIBookmaker, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIBookmaker, ViewBinding> {
        return ItemViewHolder(
            BookLogoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    private inner class ItemViewHolder(
        private val binding: BookLogoItemBinding
    ) : BaseViewHolder<UIBookmaker, ViewBinding>(binding) {

        /**
         * The background is set in both branches, so a recycled view never keeps the selection
         * look of the item it showed before. The image request uses the logo view's own context,
         * not the context passed to bind.
         */
        override fun bind(item: UIBookmaker, context: Context) {
            val bookmakerLogo: ImageView = binding.bookmakerLogo
            Coil.imageLoader(bookmakerLogo.context).enqueue(
                ImageRequest.Builder(bookmakerLogo.context)
                    .data(item.logoWhite)
                    .target(bookmakerLogo)
                    .build()
            )

            if (item.isSelected)
                binding.root.setBackgroundResource(R.drawable.selected_book_logo)
            else
                binding.root.setBackgroundResource(R.drawable.unselected_book_logo)
        }

        override fun onItemClick(item: UIBookmaker) {
            onClick.invoke(item)
        }
    }

}
