/*
 * Renders contest cards in a list, filling each one from a UIContestsModel. Binding writes the
 * date range first, then picks the status label and action button style by whether the contest has
 * ended. Last, it loads the background image and tints a gradient from the image's vibrant color.
 * Taps on the button go to buttonClick, and taps routed through onItemClick go to itemClick; the
 * owning screen supplies both.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import androidx.viewbinding.ViewBinding
import coil.load
import coil.request.ImageRequest
import coil.request.SuccessResult
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ContestItemBinding
import ru.syvevo.rbforecasts.extensions.getMonthDayShort

@SuppressLint("SetTextI18n")
class ContestsAdapter(private val itemClick: (UIContestsModel) -> Unit, private val buttonClick: (UIContestsModel) -> Unit) : BaseAdapter<ViewBinding, UIContestsModel, BaseViewHolder<UIContestsModel, ViewBinding>>() {

    /**
     * Every row uses the same ContestItemBinding layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIContestsModel, ViewBinding> =
        ContestsViewHolder(
            ContestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * The holder is inner so it can call the adapter's itemClick and buttonClick lambdas.
     */
    inner class ContestsViewHolder(private val binding: ContestItemBinding) :
        BaseViewHolder<UIContestsModel, ViewBinding>(binding) {
        override fun bind(item: UIContestsModel, context: Context) {
            binding.dateTxt.text = "${item.dateStart.getMonthDayShort()} - ${item.dateEnd.getMonthDayShort()}"

            // Both branches set the same properties, so a recycled holder never keeps the look of
            // the contest it showed before.
            if (item.isEnded) {
                binding.bonusStatusText.setBackgroundResource(R.drawable.contest_mark_gray)
                binding.bonusStatusText.text = context.getString(R.string.exited)

                binding.actionBtn.text = context.getString(R.string.details)
                binding.actionBtn.setTextColor(context.getColor(R.color.gray_600))
                binding.actionBtn.backgroundTintList = context.getColorStateList(R.color.gray_90)
            } else {
                binding.bonusStatusText.setBackgroundResource(R.drawable.contest_mark_green)
                binding.bonusStatusText.text = context.getString(R.string.active_status)

                binding.actionBtn.text = context.getString(R.string.participate)
                binding.actionBtn.setTextColor(context.getColor(R.color.white))
                binding.actionBtn.backgroundTintList = context.getColorStateList(R.color.blue_500)
            }

            // The listener is replaced on every bind, so a click reports the item currently shown
            // rather than one bound earlier.
            binding.actionBtn.setOnClickListener {
                buttonClick.invoke(item)
            }

            binding.bgImg.load(item.attachment.fullUri) {
                // Palette reads pixels, which a hardware bitmap does not allow, so the request
                // asks for a software bitmap.
                allowHardware(false)
                listener(object : ImageRequest.Listener {
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        // Tint the gradient with the vibrant color of the loaded image
                        Palette.Builder(result.drawable.toBitmap()).generate { palette ->
                            palette?.let {
                                // 0 is the fallback when the palette has no vibrant swatch, which
                                // gives a transparent start color for the gradient.
                                val vibrantColor = palette.getVibrantColor(0)
                                binding.circleGradient.setGradientColors(vibrantColor, Color.BLACK)
                            }
                        }
                    }
                })
            }
        }

        override fun onItemClick(item: UIContestsModel) {
            itemClick.invoke(item)
        }
    }

}
