/*
 * A list adapter for experts. Each row shows an avatar loaded in the background by Coil, the full
 * name and a subscribe button whose text and colours follow isSubscribed. The constructor callback
 * item handles taps on the row through onItemClick. subscribeClick handles taps on the button and
 * can be assigned after the adapter is created.
 */
package ru.syvevo.rbforecasts.ui.fragments.experts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import ru.syvevo.domain.model.forecast.UIForecasterModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ExpertItemBinding

class ExpertsAdapter(
    private val item: (UIForecasterModel) -> Unit
) : BaseAdapter<ViewBinding, UIForecasterModel, BaseViewHolder<UIForecasterModel, ViewBinding>>() {

    /**
     * This defaults to a no-op, so button taps do nothing until it is set.
     */
    var subscribeClick: (UIForecasterModel) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIForecasterModel, ViewBinding> {
        val binding = ExpertItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    private inner class ItemViewHolder(
        private val binding: ExpertItemBinding
    ) : BaseViewHolder<UIForecasterModel, ViewBinding>(binding) {

        override fun bind(item: UIForecasterModel, context: Context) {
            val imageView: ImageView = binding.forecasterImg
            // enqueue returns at once, and Coil puts the image into the view when the request
            // completes.
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(item.avatar.thumbnailUri)
                    .target(imageView)
                    .build()
            )

            // The two names are joined with one space, so an empty last name leaves a trailing
            // space.
            binding.forecasterNameTv.text = "${item.firstName} ${item.lastName}"

            // Both branches set the text, the colour and the tint, so a reused row never keeps the
            // previous expert's subscribed look.
            if (item.isSubscribed) {
                binding.oddsTv.text = context.getString(R.string.you_subscribed)
                binding.oddsTv.setTextColor(context.getColor(R.color.gray_200))
                binding.oddsTv.backgroundTintList = context.getColorStateList(R.color.gray_90)
            } else {
                binding.oddsTv.setTextColor(context.getColor(R.color.blue_500))
                binding.oddsTv.backgroundTintList = context.getColorStateList(R.color.blue_100)
                binding.oddsTv.text = context.getString(R.string.subscribe)
            }

            // The listener is replaced on every bind, so a tap always reports the item currently
            // bound to the row.
            binding.oddsTv.setOnClickListener {
                subscribeClick.invoke(item)
            }
        }

        override fun onItemClick(item: UIForecasterModel) {
            // The qualified this is needed because the parameter named item hides the adapter's
            // constructor property of the same name.
            this@ExpertsAdapter.item.invoke(item)
        }
    }
}
