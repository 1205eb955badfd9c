/*
 * Binds paged bonus items to card views, with every row using one view-holder type. Each bind
 * first clears leftovers from the recycled view. It then loads the thumbnail and tints the card
 * with the image's dominant colour, and shows the deadline text, a status badge and one of two
 * action buttons. Clicks go to the constructor callbacks: the row and the promo button pass the
 * bonus id, while the info and get-bonus buttons pass the whole model.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import androidx.viewbinding.ViewBinding
import coil.load
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ItemBonusBinding
import ru.syvevo.rbforecasts.extensions.colorResToColor
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.ui.fragments.bonusdetail.EndTimeEnum
import ru.syvevo.rbforecasts.utils.RBUtil

class BonusesAdapter(
    private val onItemClick: (id: Long) -> Unit,
    private val onItemInfo: (bonus: UIBonusModel) -> Unit,
    private val onGetBonusClick: (bonus: UIBonusModel) -> Unit = { },
    private val onGetPromo: (bonusId: Long) -> Unit = { },
) : BasePagingAdapter<ViewBinding, UIBonusModel, BaseViewHolder<UIBonusModel, ViewBinding>>() {
    // viewType is ignored. The binding is inflated with attachToRoot false because the
    // RecyclerView attaches the row itself.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIBonusModel, ViewBinding> = BonusViewHolder(
        ItemBonusBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class BonusViewHolder(private val binding: ItemBonusBinding) :
        BaseViewHolder<UIBonusModel, ViewBinding>(binding) {
        override fun bind(item: UIBonusModel, context: Context) {
            with(binding.bonusLayout) {
                ratingText.text = item.rating.toString()
                // Rows are recycled, so the previous item's image, card colour and foreground are
                // cleared before the new load completes. Otherwise they would stay visible if the
                // load or the palette produced nothing.
                bonusImage.setImageDrawable(null)
                root.setBackgroundColor(Color.TRANSPARENT)
                bonusFg.setBackgroundResource(0)
                bonusImage.load(item.thumbnail) {
                    // Palette must read pixels from the bitmap, and hardware bitmaps cannot be
                    // read that way, so hardware decoding is turned off.
                    allowHardware(false)
                    listener { _, result ->
                        Palette.Builder(result.drawable.toBitmap()).generate {
                            it?.let {
                                val defaultColor =
                                    R.color.back_color.colorResToColor(
                                        context
                                    )
                                // When the palette has no dominant swatch, the theme's back_color
                                // is used instead.
                                val primaryColor = it.getDominantColor(defaultColor)
                                val drawable = R.drawable.ic_bg_bonus7
                                bonusFg.setBackgroundResource(drawable)
                                root.setBackgroundColor(primaryColor)
                            }
                        }
                    }
                }
                if (item.bookmaker.logoForDarkBg.isNotEmpty()) {
                    bookmakerImage.load(item.bookmaker.logoForDarkBg)
                } else {
                    bookmakerImage.setImageDrawable(null)
                }
                bonusValue.text =
                    if (item.size == 0L) item.sizeText else RBUtil.getFormatSize(
                        item.sizeText
                    )
                bonusTitle.text = item.title
                // Bonuses of this type are received via a promo code
                val isPromo = item.types.any { it.id == 110827L }
                // endsOn is in seconds and is converted to milliseconds, so 60 becomes 60000.
                val endTime = RBUtil.getEndTimeText(itemView.context, item.endsOn * 1000L)
                // The PASS and SHOW values are markers rather than display text, so they hide the
                // label. Any other result is shown.
                if (endTime == EndTimeEnum.PASS.value || endTime == EndTimeEnum.SHOW.value) {
                    bonusTimeText.visibility = View.GONE
                } else {
                    bonusTimeText.visibility = View.VISIBLE
                    bonusTimeText.text = endTime
                }

                bonusStatusText.run {

                    // exclusive is checked first, so a bonus that is both exclusive and no-deposit
                    // shows only the red exclusive badge.
                    if (item.exclusive) {
                        visibility = View.VISIBLE
                        setBackgroundResource(R.drawable.bg_bonus_mark_red)
                        setText(R.string.text_exclusive)
                        setTextColor(ContextCompat.getColor(root.context, R.color.white))
                    } else if (item.noDeposit) {
                        visibility = View.VISIBLE
                        setBackgroundResource(R.drawable.bg_bonus_mark_yellow)
                        setText(R.string.text_no_deposit)
                        setTextColor(ContextCompat.getColor(root.context, R.color.gray_600))
                    } else {
                        visibility = View.GONE
                    }
                }

                // Exactly one of the two action buttons is visible, chosen by whether the bonus
                // has the promo type.
                if (isPromo) {
                    buttonGetPromo.visibility = View.VISIBLE
                    buttonGetBonus.visibility = View.GONE
                } else {
                    buttonGetPromo.visibility = View.GONE
                    buttonGetBonus.visibility = View.VISIBLE
                }                
                // Info taps are debounced by 1000 ms.
                buttonInfo.setOnClickListener(debounceInterval = 1000L) {
                    onItemInfo(item)
                }
                
                buttonGetBonus.setOnClickListener {
                    onGetBonusClick(item)
                }
                
                buttonGetPromo.setOnClickListener {
                    onGetPromo(item.id)
                }

            }
        }

        // Because the argument is a Long, this call resolves to the adapter's onItemClick callback
        // and not to this override, so only the bonus id is reported.
        override fun onItemClick(item: UIBonusModel) = onItemClick(item.id)
    }

}
