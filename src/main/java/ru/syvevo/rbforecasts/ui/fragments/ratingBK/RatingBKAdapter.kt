/*
 * Shows bookmaker ratings as RecyclerView rows, each with a logo, rating, feedback and bonus
 * counts, deposit text, a promo code section and an expandable pros/cons strip. Taps are not
 * handled here; they go to the constructor callbacks along with the row's model. Expanded state
 * lives in expandMap, keyed by item id, so it survives recycling. A toggle tap flips that entry
 * and asks the adapter to rebind the row, and bind then applies the visibility with a transition.
 * submitListCustom can wipe this state before a new list is shown, and each pros/cons strip
 * finishes its layout in a pre-draw pass once measured.
 */
package ru.syvevo.rbforecasts.ui.fragments.ratingBK

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ItemProsConsKtLessBinding
import ru.syvevo.rbforecasts.databinding.ItemRatingBkBinding
import ru.syvevo.rbforecasts.databinding.LayoutProsConsRatingBkBinding
import ru.syvevo.rbforecasts.extensions.addViewSafely
import ru.syvevo.rbforecasts.extensions.collapseRotate
import ru.syvevo.rbforecasts.extensions.expandRotate
import ru.syvevo.rbforecasts.extensions.findViewPager2InParents
import ru.syvevo.rbforecasts.extensions.formatThousandsInText
import ru.syvevo.rbforecasts.extensions.getConsItem
import ru.syvevo.rbforecasts.extensions.getProsItem
import ru.syvevo.rbforecasts.extensions.loadWithSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.utils.RBUtil

/**
 * Each callback receives the tapped item; the String passed to onShortcodeClick is the label of
 * the button that was tapped.
 */
class RatingBKAdapter(
    private val onShortcodeClick: (UIBookmakerReviewModel, String) -> Unit,
    private val onReviewClick: (UIBookmakerReviewModel) -> Unit,
    private val onFeedbacksClick: (bookmakerId: Long, bookmaker: UIBookmakerReviewModel, feedbacksCount : Long) -> Unit,
    private val onBonusInfo: (bonus: UIBonusModel, bookmaker: UIBookmakerReviewModel) -> Unit,
    private val onBonusesClick: (companyName: String, bookmaker: UIBookmakerReviewModel) -> Unit,
    private val onToggleClick: (isExpanded: Boolean, bookmaker: UIBookmakerReviewModel) -> Unit,
    private val onCopyPromoCodeClick: (promocode: String, bookmaker: UIBookmakerReviewModel) -> Unit
) : BaseAdapter<ViewBinding, UIBookmakerReviewModel, BaseViewHolder<UIBookmakerReviewModel, ViewBinding>>() {

    /**
     * Expanded flag per bookmaker id, where a missing id counts as collapsed. Keying by id rather
     * than position lets the state follow the item when holders are recycled or rows move.
     */
    private val expandMap = mutableMapOf<Int, Boolean>()

    /**
     * Pros/cons strip per bookmaker id, read in bind; when an id has no entry, a new strip is
     * inflated for that bind.
     */
    private val prosConsViewsMap = mutableMapOf<Int, HorizontalScrollView>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIBookmakerReviewModel, ViewBinding> {
        // viewType is not consulted, so every row uses this layout; it is not attached here
        // because RecyclerView attaches it itself.
        val binding =
            ItemRatingBkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RatingViewHolder(binding)
    }

    /**
     * The optional callback runs once the submitted list has been committed.
     */
    fun submitListCustom(list: List<UIBookmakerReviewModel>, cleanExpanded: Boolean = false, commitCallback: (() -> Unit)? = null) {
        // When cleaning expanded states, the list is emptied first and then the new list is submitted.
        if (cleanExpanded) {
            // Clearing both maps means every row comes back collapsed, with a newly built
            // pros/cons strip.
            expandMap.clear()
            prosConsViewsMap.clear()
            // The real list is submitted only from the empty list's commit callback, so every row
            // is bound anew instead of being matched to a holder with old state; commitCallback
            // fires after this second commit.
            submitList(emptyList()) {
                submitList(list) {
                    commitCallback?.invoke()
                }
            }
        } else {
            submitList(list) {
                commitCallback?.invoke()
            }
        }
    }

    /**
     * Declared inner so bind can reach the adapter's maps, callbacks and notifyItemChanged.
     */
    inner class RatingViewHolder(private val binding: ItemRatingBkBinding) :
        BaseViewHolder<UIBookmakerReviewModel, ViewBinding>(binding) {

        /**
         * Rotation targets in degrees for the toggle icon, passed to the collapse and expand
         * rotate helpers.
         */
        private var collapse: Float = 0f
        private val expand: Float = 180f

        override fun onItemClick(item: UIBookmakerReviewModel) {
        }

        override fun bind(item: UIBookmakerReviewModel, context: Context) {

            binding.apply {

                bookmakerLogo.loadWithSvg(item.logoWhite)

                // The nomination block is shown only when there is nomination text.
                rbAwardsNominationContainer.show(item.lastRbAwardsNomination.isNotEmpty())
                rbAwardsNomination.text = item.lastRbAwardsNomination
                gradeText.text = item.characteristics.rating.toString()
                feedbacksCount.text = item.feedbacksCount.toString().formatThousandsInText()

                bonusSize.text = RBUtil.getFormatSize(item.bonus.sizeText)
                // Each branch sets both the title and the icon, so a recycled row never keeps the
                // other variant's pair.
                if (item.bonus.exclusive) {
                    bonusTitle.text = context.getString(R.string.exclusive_text)
                    bonusImage.setImageResource(R.drawable.ic_exclusive_ratings)
                } else {
                    bonusTitle.text = context.getString(R.string.bonus)
                    bonusImage.setImageResource(R.drawable.ic_bonus_ratings)
                }
                bonusesCount.text = item.bonusesCount.toString()

                // A raw minimum deposit of 0 means no deposit is needed; any other value, such as
                // 500, becomes the format argument of the ruble string.
                item.minDepositRaw.let {
                    if (it == 0) {
                        minDepositText.text = context.getString(R.string.text_no_deposit)
                    } else {
                        minDepositText.text = context.getString(R.string.ruble, it)
                    }
                }
                // On a miss, createProsConsView builds a fresh strip, inflated against
                // prosConsContainer for its layout params.
                var prosConsView = prosConsViewsMap[item.id]
                if (prosConsView == null) {
                    prosConsView = createProsConsView(item, prosConsContainer)
                }

                // A recycled holder still holds the previous item's strip, and a view can have
                // only one parent, so the container is emptied first.
                prosConsContainer.removeAllViews()
                prosConsContainer.addView(prosConsView)

                // Container for promocode element.
                val promocodeContainer = binding.promocodeContainer
                // The section is shown only for a non-empty code. The empty branch still resets
                // the data so a recycled row shows no stale code. The copy listener set further
                // down replaces both no-op handlers.
                if (item.bonus.promoCode.isNotEmpty()) {
                    binding.promoCodeSectionCard.show(true)
                    promocodeContainer.setData(item.bonus.promoCode)
                    promocodeContainer.setOnClickListener {}
                    promocodeContainer.onCopyClick = { _, _ -> }
                } else {
                    binding.promoCodeSectionCard.show(false)
                    promocodeContainer.setData("")
                    promocodeContainer.setOnClickListener {}
                    promocodeContainer.onCopyClick = {_,_ -> }
                }

                bonusContainer.setOnClickListener {
                    onBonusInfo(item.bonus, item)
                }

                // The button's current label is sent with the item, so the callback gets the text
                // the user saw.
                btnPlay.setOnClickListener {
                    onShortcodeClick(item, binding.btnPlay.text.toString())
                }

                btnReview.setOnClickListener {
                    onReviewClick(item)
                }

                feedbacksContainer.setOnClickListener {
                    // A tap does nothing when there are no feedbacks. The Int count and id are
                    // widened to Long.
                    item.feedbacksCount.takeIf { it > 0}?.let { feedbacksCount ->
                        onFeedbacksClick(item.id.toLong(), item, feedbacksCount.toLong())
                    }
                }

                // Taps are ignored while the bookmaker has no bonuses, matching the feedbacks rule
                // above.
                bonusesContainer.setOnClickListener {
                    if (item.bonusesCount > 0) {
                        onBonusesClick(item.companyName, item)
                    }
                }

                // Слушатель копирования из элемента promocode.
                promocodeContainer.onCopyClick = { _, promoCode ->
                    onCopyPromoCodeClick(promoCode, item)
                }

                // Uses the same shortcode callback as btnPlay, but with this button's label.
                btnActivatePromo.setOnClickListener {
                    binding.btnActivatePromo.let { button ->
                        onShortcodeClick(item, button.text.toString())
                    }
                }

                // Write proper expanded or collapsed states.
                val isExpanded = expandMap[item.id] ?: false

                // Starting a delayed transition on the row root before the visibility change
                // animates the show or hide over 500 ms. Because a toggle rebinds through
                // notifyItemChanged, this path also runs after user taps.
                val transition = AutoTransition().setDuration(500)
                TransitionManager.beginDelayedTransition(binding.root, transition)
                binding.toggleContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE

                // Write proper icon angle value.
                if (isExpanded) {
                    // Each bind aligns the icon with the stored state: 180 degrees when expanded,
                    // 0 when collapsed.
                    binding.toggleButton.expandRotate(false, expand, 500)
                } else {
                    binding.toggleButton.collapseRotate(false, collapse, 500)
                }

                // Current holder.
                val holder = this@RatingViewHolder
                // Ручное нажатие на иконку.
                toggleButton.setOnClickListener {
                    // Read from the map at tap time rather than from the isExpanded captured in
                    // bind, so repeated taps still alternate.
                    val currentState = expandMap[item.id] ?: false

                    // 1) Инвертируем локально
                    val newState = !currentState
                    expandMap[item.id] = newState

                    // 2) Вызываем колбэк
                    onToggleClick(newState, item)

                    // 3) Обновляем только текущий ViewHolder, не весь список
                    val position = holder.bindingAdapterPosition
                    // bindingAdapterPosition is NO_POSITION once the holder is no longer tied to
                    // an adapter item, for example during removal; then no rebind is requested.
                    if (position != RecyclerView.NO_POSITION) {
                        notifyItemChanged(position)
                    }
                }
            }
        }

    }

    // Add horizontal scroll view to expandable part.
    private fun createProsConsView(item: UIBookmakerReviewModel, prosConsContainer: ViewGroup): HorizontalScrollView {
        // Builds up to three pros and two cons, or a placeholder line for an empty side. After
        // measuring, it evens out the two column heights and stops a parent ViewPager2 from
        // swiping while the strip is touched.
        val context = prosConsContainer.context

        // Inflated without attaching; the caller adds the returned scroll view to the row's
        // container.
        val prosConsBinding =
            LayoutProsConsRatingBkBinding.inflate(LayoutInflater.from(prosConsContainer.context), prosConsContainer, false)

        // Write Pros.
        prosConsBinding.prosBlock.removeAllViews()
        // An empty pros list still gets one line, with the no-arguments text and the extra true
        // argument.
        if (item.prosCons.pros.isEmpty()) {
            val prosItemViewBinding =
                ItemProsConsKtLessBinding.inflate(
                    LayoutInflater.from(prosConsBinding.prosBlock.context),
                    prosConsBinding.prosBlock,
                    false
                )

            prosConsBinding.prosBlock.addViewSafely(prosItemViewBinding.getProsItem(context.getString(R.string.no_arguments_txt),true))
        } else {
            // Items past index 2 are skipped, so five pros show only the first three, though the
            // loop still walks the whole list.
            item.prosCons.pros.forEachIndexed { i, pro ->
                // Показываем не более 3 прос.
                if (i <= 2) {
                    val prosItemViewBinding =
                        ItemProsConsKtLessBinding.inflate(
                            LayoutInflater.from(prosConsBinding.prosBlock.context),
                            prosConsBinding.prosBlock,
                            false
                        )

                    prosConsBinding.prosBlock.addViewSafely(prosItemViewBinding.getProsItem(pro))
                }
            }
        }

        // Write Cons.
        prosConsBinding.consBlock.removeAllViews()
        // Same placeholder rule as on the pros side.
        if (item.prosCons.cons.isEmpty()) {
            val consItemViewBinding =
                ItemProsConsKtLessBinding.inflate(
                    LayoutInflater.from(prosConsBinding.consBlock.context),
                    prosConsBinding.consBlock,
                    false
                )

            prosConsBinding.consBlock.addViewSafely(consItemViewBinding.getConsItem(context.getString(R.string.no_arguments_txt), true))
        } else {
            // The index limit of 1 keeps the first two cons, so four cons show two.
            item.prosCons.cons.forEachIndexed { i, con ->
                // Показываем не более 2 конс.
                if (i <= 1) {
                    val consItemViewBinding =
                        ItemProsConsKtLessBinding.inflate(
                            LayoutInflater.from(prosConsBinding.consBlock.context),
                            prosConsBinding.consBlock,
                            false
                        )

                    prosConsBinding.consBlock.addViewSafely(consItemViewBinding.getConsItem(con))
                }
            }
        }

        // One shot pre draw listener. Almost as onGlobalLayout, but more lighter and safe.
        OneShotPreDrawListener.add(prosConsBinding.prosConsContainer) {

            // Try to find view pager parent.
            val viewPagerParent = prosConsBinding.prosConsContainer.findViewPager2InParents()

            // Block parent pager swiping while the pros/cons scroll is touched.
            prosConsBinding.prosConsScroll.setOnTouchListener { _, event ->
                when (event?.action) {
                    // Disabling pager input as soon as a finger goes down lets horizontal drags
                    // scroll the strip instead of turning the page.
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // Отключаем перелистывание для родительского ViewPager2.
                        viewPagerParent?.isUserInputEnabled = false
                    }
                    // Re-enabled on lift or cancel so paging works outside the strip; when no
                    // ViewPager2 ancestor was found, both calls are skipped.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Включаем перелистывание обратно.
                        viewPagerParent?.isUserInputEnabled = true
                    }
                }
                // Not consuming the event leaves the HorizontalScrollView's own scrolling intact.
                false // Возвращаем false, чтобы событие могло дойти до других элементов
            }

            // To make height of Pros and Cons equal.
            val prosHeight = prosConsBinding.prosBlock.measuredHeight
            // These heights are valid here because the listener runs once, after measurement and
            // before the first draw, then removes itself.
            val consHeight = prosConsBinding.consBlock.measuredHeight
            // For example, pros at 240 px and cons at 160 px give a diff of 80, so the cons block
            // is set to 240; equal heights leave both untouched.
            val diff = prosHeight - consHeight
            when {
                diff > 0 -> {
                    val consBlockLayoutParams = prosConsBinding.consBlock.layoutParams
                    (consBlockLayoutParams as? LinearLayout.LayoutParams)?.apply {
                        // The height is set only when the layout params are LinearLayout params;
                        // otherwise the cast yields null and only requestLayout runs.
                        height = prosConsBinding.prosBlock.measuredHeight
                    }
                    prosConsBinding.consBlock.requestLayout()
                }

                // A negative diff is the mirror case, stretching the pros block to the cons
                // height.
                diff < 0 -> {
                    val prosBlockLayoutParams = prosConsBinding.prosBlock.layoutParams
                    (prosBlockLayoutParams as? LinearLayout.LayoutParams)?.apply {
                        height = prosConsBinding.consBlock.measuredHeight
                    }
                    prosConsBinding.prosBlock.requestLayout()
                }
            }
        }

        // bind adds this scroll view to the row's container; the pre-draw work above runs later,
        // once the view is laid out there.
        return prosConsBinding.prosConsScroll
    }

}
