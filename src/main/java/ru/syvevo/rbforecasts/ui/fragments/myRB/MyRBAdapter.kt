/*
 * Shows UIMyRBCard items as list rows: onCreateViewHolder inflates MyRbItemBinding into a
 * MyRbViewHolder. The holder's bind sets the title and loads the card image, and its click handler
 * passes the card id to the callback given to the adapter.
 */
package ru.syvevo.rbforecasts.ui.fragments.myRB

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import ru.syvevo.domain.model.UIMyRBCard
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.MyRbItemBinding

class MyRBAdapter(
    private val onItemClick: (userId: Int) -> Unit
) : BaseAdapter<ViewBinding, UIMyRBCard, BaseViewHolder<UIMyRBCard, ViewBinding>>() {

    inner class MyRbViewHolder(private val binding: MyRbItemBinding) :
        BaseViewHolder<UIMyRBCard, ViewBinding>(binding) {

        override fun bind(item: UIMyRBCard, context: Context) {
            binding.apply {
                titleCard.text = item.title
                // Uses Coil's shared loader for the image view's context; enqueue starts the load
                // asynchronously and Coil writes the result into img.
                val imageLoader = Coil.imageLoader(img.context)
                val request = ImageRequest.Builder(img.context)
                    .data(item.img)
                    .target(img)
                    .build()
                imageLoader.enqueue(request)
            }
        }


        /**
         * Only the card id reaches the adapter's lambda, not the whole item.
         */
        override fun onItemClick(item: UIMyRBCard) {
            onItemClick.invoke(item.id)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIMyRBCard, ViewBinding> {
        // Passing false keeps inflate from attaching the row to parent while still applying layout
        // params from parent.
        return MyRbViewHolder(
            MyRbItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
