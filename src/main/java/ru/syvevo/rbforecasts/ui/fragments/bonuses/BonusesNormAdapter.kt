/*
 * Shows paged bonus cards in a RecyclerView and turns two fixed adapter positions into special
 * rows: a subscription banner at position 4 and a recommended-bookmakers strip at position 7.
 * getItemViewType maps each position to a view type. onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder casts the holder back and binds the paged item at that position.
 * The recommended list and the banner's loading flag are adapter state kept outside the paging
 * data; their setters store the value and refresh only their own row. Every user action goes to
 * one of the callbacks passed to the constructor.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bookmaker.UIRecommendedBkModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.BannerBonusLayoutBinding
import ru.syvevo.rbforecasts.databinding.BonusesRecommendedBkItemBinding
import ru.syvevo.rbforecasts.databinding.ItemBonusContentBinding
import ru.syvevo.rbforecasts.extensions.colorResToColor
import ru.syvevo.rbforecasts.extensions.loadWithSvg
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.bonusdetail.EndTimeEnum
import ru.syvevo.rbforecasts.utils.RBUtil

/**
 * recommendedBkClick receives the Int that the recommended strip reports, and onItemClick and
 * onGetPromo receive the bonus id. onItemInfo and onGetBonusClick receive the whole model. The
 * last four callbacks default to no-ops.
 */
class BonusesNormAdapter(
    private val recommendedBkClick: (Int) -> Unit,
    private val onItemClick: (Long) -> Unit,
    private val onItemInfo: (UIBonusModel) -> Unit,
    private val onGetBonusClick: (UIBonusModel) -> Unit = {},
    private val onGetPromo: (Long) -> Unit = {},
    private val onBannerClick: () -> Unit = {}
) : BasePagingAdapter<ViewBinding, UIBonusModel, BaseViewHolder<UIBonusModel, ViewBinding>>() {


    // Stays null until setRecommended is called and is handed to the strip as it is, null
    // included.
    private var recommendedList: List<UIRecommendedBkModel>? = null
    // Read by the banner holder on each bind, so a change shows only after that row is rebound.
    private var bannerLoading = false

    // Only the row at POSITION_RECOMMENDED is rebound, because its holder reads recommendedList
    // during bind.
    fun setRecommended(list: List<UIRecommendedBkModel>?) {
        recommendedList = list
        notifyItemChanged(POSITION_RECOMMENDED)
    }

    // Rebinds only the banner row so its progress bar picks up the new flag.
    fun setLoading(loading: Boolean) {
        bannerLoading = loading
        notifyItemChanged(POSITION_BANNER)
    }

    // viewType only ever comes from getItemViewType, so the throwing branch is reached only if the
    // two functions stop using the same constants.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIBonusModel, ViewBinding> {
        return when (viewType) {
            VIEW_TYPE_REGULAR -> BonusViewHolder(
                ItemBonusContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_RECOMMENDED -> RecommendedViewHolder(
                BonusesRecommendedBkItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_BANNER -> BonusBannerViewHolder(
                BannerBonusLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> {
                throw Exception("viewType not found")
            }
        }
    }

    // A null item, such as a paging placeholder, returns without binding. In that case the holder
    // keeps whatever a recycled item last put into it. Each cast matches because
    // onCreateViewHolder built the holder for the type getItemViewType gives this position.
    override fun onBindViewHolder(holder: BaseViewHolder<UIBonusModel, ViewBinding>, position: Int) {
        val context = holder.itemView.context
        // The special rows still take a paged item, but the banner and recommended holders ignore
        // its fields.
        val item = getItem(position) ?: return
        when (getItemViewType(position)) {
            VIEW_TYPE_REGULAR -> (holder as BonusViewHolder).bind(item, context)
            VIEW_TYPE_RECOMMENDED -> (holder as RecommendedViewHolder).bind(item, context)
            VIEW_TYPE_BANNER -> (holder as BonusBannerViewHolder).bind(item, context)
            else -> throw Exception("viewType not found")
        }
    }

    // For example, position 4 gives VIEW_TYPE_BANNER, position 7 gives VIEW_TYPE_RECOMMENDED, and
    // positions 0 or 8 give VIEW_TYPE_REGULAR.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            POSITION_RECOMMENDED -> VIEW_TYPE_RECOMMENDED
            POSITION_BANNER -> VIEW_TYPE_BANNER
            else -> VIEW_TYPE_REGULAR
        }
    }

    inner class BonusViewHolder(
        private val binding: ItemBonusContentBinding
    ) : BaseViewHolder<UIBonusModel, ViewBinding>(binding) {
        override fun bind(item: UIBonusModel, context: Context) {
            with(binding) {
                bonusLayout.root.setOnClickListener {
                    onItemClick.invoke(item.id)
                }
                with(bonusLayout) {
                    // Reset the colors left over from a recycled item
                    bonusImage.setImageDrawable(null)
                    // Clearing the background here means a recycled card shows no stale tint while
                    // the new image and its palette are still loading.
                    root.setBackgroundColor(0)
                    bonusFg.setBackgroundResource(0)
                    ratingText.text = item.rating.toString()

                    val imageLoader = Coil.imageLoader(bonusImage.context)
                    // allowHardware(false) keeps the decoded bitmap in software memory, so
                    // toBitmap can give Palette pixels it is able to read.
                    val request = ImageRequest.Builder(bonusImage.context)
                        .data(item.thumbnail)
                        .target(bonusImage)
                        .allowHardware(false)
                        .listener(object : ImageRequest.Listener {
                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                // Tint the card background with the image's dominant color
                                Palette.Builder(result.drawable.toBitmap()).generate(object :
                                    Palette.PaletteAsyncListener {
                                    // Palette runs asynchronously, so the tint is applied after
                                    // onSuccess has already returned.
                                    override fun onGenerated(palette: Palette?) {
                                        if (palette != null) {
                                            // back_color is the fallback when Palette finds no
                                            // dominant swatch.
                                            val cv = palette.getDominantColor(
                                                R.color.back_color.colorResToColor(
                                                    context
                                                )
                                            )
                                            bonusLayout.apply {
                                                bonusFg.setBackgroundResource(R.drawable.ic_bg_bonus7)
                                                root.setBackgroundColor(cv)
                                            }
                                        }
                                    }
                                })
                            }

                            // On cancel or error nothing is set, so the card keeps the cleared
                            // background from the reset above.
                            override fun onCancel(request: ImageRequest) {

                            }

                            override fun onError(request: ImageRequest, result: ErrorResult) {

                            }

                        })
                        .build()
                    imageLoader.enqueue(request)

                    // An empty logo string clears the image so a recycled view does not show
                    // another bookmaker's logo.
                    if (item.bookmaker.logoForDarkBg.isNotEmpty()) {
                        bookmakerImage.loadWithSvg(item.bookmaker.logoForDarkBg)
                    } else {
                        bookmakerImage.setImageDrawable(null)
                    }
                    // A size of 0 shows sizeText unchanged; any other size passes sizeText through
                    // RBUtil.getFormatSize.
                    bonusValue.text = if (item.size == 0L) {
                        item.sizeText
                    } else {
                        RBUtil.getFormatSize(item.sizeText)
                    }
                    bonusTitle.text = item.title

                    // hasPromo is true when any of the item's types has this id. It decides which
                    // of the two action buttons is shown.
                    val hasPromo = item.types.any { it.id == 110827L }
                    // Both timestamps are multiplied by 1000 before RBUtil builds the text. The
                    // result is either one of the EndTimeEnum values or a time string to display.
                    val endTimeBonus = RBUtil.getEndTimeText(
                        itemView.context,
                        item.endsOn * 1000,
                        item.publishedAt * 1000
                    )

                    // NEW shows the "new" mark, PASS and SHOW hide both labels, and any other
                    // string is shown as the remaining time.
                    when {
                        endTimeBonus == EndTimeEnum.NEW.value -> {
                            bonusNewText.show(true)
                            bonusTimeText.show(false)
                        }
                        endTimeBonus == EndTimeEnum.PASS.value || endTimeBonus == EndTimeEnum.SHOW.value -> {
                            bonusNewText.show(false)
                            bonusTimeText.show(false)
                        }
                        else -> {
                            bonusNewText.show(false)
                            bonusTimeText.show(true)
                            bonusTimeText.text = endTimeBonus
                        }
                    }

                    // exclusive is checked first, so a bonus that is both exclusive and no-deposit
                    // gets the red exclusive mark. If neither flag is set, the mark is hidden.
                    bonusStatusText.apply {
                        when {
                            item.exclusive -> {
                                visibility = View.VISIBLE
                                setBackgroundResource(R.drawable.bg_bonus_mark_red)
                                setText(R.string.text_exclusive)
                                setTextColor(
                                    ContextCompat.getColor(
                                        bonusLayout.root.context,
                                        R.color.white
                                    )
                                )
                            }
                            item.noDeposit -> {
                                visibility = View.VISIBLE
                                setBackgroundResource(R.drawable.bg_bonus_mark_yellow)
                                setText(R.string.text_no_deposit)
                                setTextColor(
                                    ContextCompat.getColor(
                                        bonusLayout.root.context,
                                        R.color.gray_600
                                    )
                                )
                            }
                            else -> visibility = View.GONE
                        }
                    }

                    // Exactly one of the promo and get-bonus buttons is visible on each card.
                    buttonGetPromo.show(hasPromo)
                    buttonGetBonus.show(!hasPromo)

                    // The info button uses the project's setOnClickListener overload with a 1_000L
                    // argument, unlike the two buttons below it.
                    buttonInfo.setOnClickListener(1_000L) {
                        onItemInfo.invoke(item)
                    }
                    buttonGetBonus.setOnClickListener {
                        onGetBonusClick.invoke(item)
                    }
                    buttonGetPromo.setOnClickListener {
                        onGetPromo.invoke(item.id)
                    }
                }
            }
        }

        /**
         * Left empty because the clicks are wired inside bind.
         */
        override fun onItemClick(item: UIBonusModel) {
        }
    }

    // Ignores the item it is given; the label text, the click callback and the progress bar come
    // from resources and adapter state.
    private inner class BonusBannerViewHolder(
        private val binding: BannerBonusLayoutBinding
    ) : BaseViewHolder<UIBonusModel, ViewBinding>(binding) {
        override fun bind(item: UIBonusModel, context: Context) {
            with(binding) {
                label.text = context.getString(R.string.subscribe_label_v3)
                toBonus.setOnClickListener {
                    onBannerClick.invoke()
                }
                progressBar3.show(bannerLoading)
            }
        }
    }

    // Ignores the item and shows the adapter's recommendedList. The strip's Int click value is
    // forwarded to recommendedBkClick.
    private inner class RecommendedViewHolder(
        private val binding: BonusesRecommendedBkItemBinding
    ) : BaseViewHolder<UIBonusModel, ViewBinding>(binding) {
        override fun bind(item: UIBonusModel, context: Context) {
            with(binding) {
                with(recommendedBk) {
                    setListRecommended(recommendedList)
                    onBkItemClick = {
                        recommendedBkClick.invoke(it)
                    }
                }
            }
        }
    }

    // The POSITION constants are shared by getItemViewType and both setters, so changing one
    // position moves the row and its refresh target together.
    companion object {
        const val VIEW_TYPE_REGULAR = 0
        const val VIEW_TYPE_RECOMMENDED = 1
        const val VIEW_TYPE_BANNER = 2
        const val POSITION_RECOMMENDED = 7
        const val POSITION_BANNER = 4
    }
}
