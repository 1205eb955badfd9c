/*
 * Shows paged contest cards. Each card gets a short start–end date range, a status badge and
 * action button styled by whether the contest has ended, and a background image whose vibrant
 * color tints a gradient overlay. The two constructor callbacks are the adapter's only outputs:
 * the action button calls buttonClick and the holder's onItemClick calls itemClick, both with the
 * bound model. Every holder is inflated from the same contest item layout, so viewType is not
 * consulted.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import androidx.viewbinding.ViewBinding
import coil.load
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ContestItemBinding
import ru.syvevo.rbforecasts.extensions.getMonthDayShort

class ContestsPagingAdapter(
    private val itemClick: (UIContestsModel) -> Unit,
    private val buttonClick: (UIContestsModel) -> Unit
) : BasePagingAdapter<ViewBinding, UIContestsModel, BaseViewHolder<UIContestsModel, ViewBinding>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIContestsModel, ViewBinding> {
        val binding = ContestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ContestsPagingViewHolder(binding)
    }

    inner class ContestsPagingViewHolder(private val binding: ContestItemBinding) :
        BaseViewHolder<UIContestsModel, ViewBinding>(binding) {
        override fun bind(item: UIContestsModel, context: Context) {
            with(binding) {
                // Both dates pass through the same short month-day formatter and fill the from-to
                // string's placeholders in start, end order.
                dateTxt.text = context.getString(
                    R.string.from_to_date,
                    item.dateStart.getMonthDayShort(),
                    item.dateEnd.getMonthDayShort()
                )

                // Every view touched here is set in both branches, so a recycled holder that last
                // showed an ended contest is fully restyled for an active one, and the reverse.
                if (item.isEnded) {
                    bonusStatusText.setBackgroundResource(R.drawable.contest_mark_gray)
                    bonusStatusText.text = context.getString(R.string.exited)
                    actionBtn.text = context.getString(R.string.details)
                    actionBtn.setTextColor(context.getColor(R.color.gray_600))
                    actionBtn.backgroundTintList =
                        context.getColorStateList(R.color.gray_90)
                } else {
                    bonusStatusText.setBackgroundResource(R.drawable.contest_mark_green)
                    bonusStatusText.text = context.getString(R.string.active_status)
                    actionBtn.text = context.getString(R.string.participate)
                    actionBtn.setTextColor(context.getColor(R.color.white))
                    actionBtn.backgroundTintList =
                        context.getColorStateList(R.color.blue_500)
                }

                // Reassigned on each bind so the click reports the item currently shown, not one
                // bound before recycling.
                actionBtn.setOnClickListener {
                    buttonClick.invoke(item)
                }

                bgImg.load(item.attachment.fullUri) {
                    // Hardware bitmaps cannot be read pixel by pixel, so they are turned off to
                    // let toBitmap and Palette sample the loaded image.
                    allowHardware(false)
                    listener(onSuccess = { _, result ->
                        val bitmap = result.drawable.toBitmap()
                        val palette = Palette.Builder(bitmap)
                        // Tint the gradient with the image's vibrant color
                        palette.generate { generated ->
                            generated?.let {
                                // Falls back to transparent when the image has no vibrant swatch,
                                // which leaves a transparent-to-black gradient.
                                val vibrantColor = it.getVibrantColor(Color.TRANSPARENT)
                                circleGradient.setGradientColors(vibrantColor, Color.BLACK)
                            }
                        }
                    })
                }
            }
        }

        override fun onItemClick(item: UIContestsModel) {
            itemClick.invoke(item)
        }
    }
}
