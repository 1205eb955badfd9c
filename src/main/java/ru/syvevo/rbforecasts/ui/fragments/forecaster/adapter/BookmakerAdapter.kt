/*
 * Shows a list of bookmaker logos and reports which bookmaker was tapped. onCreateViewHolder
 * inflates one horizontal item binding per row and wraps it in ItemViewHolder. bind loads the logo
 * from the item's URL. onItemClick passes the item's id to onBookClick, which callers replace
 * through setOnBookClick.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import coil.Coil
import coil.request.ImageRequest

import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.BookmakerHorizantalItemBinding
import ru.syvevo.rbforecasts.extensions.endsWithSvg
import ru.syvevo.rbforecasts.extensions.loadWithSvg

class BookmakerAdapter :
    BaseAdapter<ViewBinding, UIBookMaker, BaseViewHolder<UIBookMaker, ViewBinding>>() {
        /**
         * Defaults to a no-op, so taps before a listener is set are ignored instead of failing.
         */
        var onBookClick: (Long) -> Unit = {}

    /**
     * The property already generates a JVM setter named setOnBookClick with the same signature, so
     * this rename avoids a platform declaration clash.
     */
    @JvmName("setOnBookClickBlock")
    fun setOnBookClick(onBookClick: (Long) -> Unit) {
        this.onBookClick = onBookClick
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIBookMaker, ViewBinding> {
        val binding =
            BookmakerHorizantalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    private inner class ItemViewHolder(private val binding: BookmakerHorizantalItemBinding) :
        BaseViewHolder<UIBookMaker, ViewBinding>(binding) {
        override fun bind(item: UIBookMaker, context: Context) {
            binding.apply {
                // The URL suffix picks the loader: SVG URLs go through loadWithSvg, and anything
                // else goes to Coil's shared image loader with the logo view as target.
                if(item.logoUrl.endsWithSvg()) {
                    bookmakerLogo.loadWithSvg(item.logoUrl)

                } else {
                    Coil.imageLoader(bookmakerLogo.context).enqueue(
                        ImageRequest.Builder(bookmakerLogo.context)
                            .data(item.logoUrl)
                            .target(bookmakerLogo)
                            .build()
                    )
                }
            }
        }

        override fun onItemClick(item: UIBookMaker) {
           onBookClick(item.id)
        }
    }

}
