/*
 * Shows a horizontal strip of sport category cards, one per category from Constants.tabsSportTypes
 * that matches a given league type. Only the selected card is expanded with its colours and title;
 * the others collapse to a grey icon. initCards fills newList and adds one card per entry in the
 * same order, so a child's position in cardsContainer is its index in newList. A click, or a
 * rebuild, updates selectedCardIndex, restyles the cards and passes the category to
 * onSportTypeClicked. selectedCardIndex is kept across initCards calls.
 */
package ru.syvevo.rbforecasts.customviews.events

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.card.MaterialCardView
import ru.syvevo.domain.model.forecast.UILeagueTypeModel
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.EventLabelViewBinding
import ru.syvevo.rbforecasts.databinding.EventsLabelViewLayoutBinding
import ru.syvevo.rbforecasts.extensions.getPx
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.SportCategory

class EventsLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val inflater = LayoutInflater.from(context)
    /**
     * initCards does not reset this, so after a rebuild with a shorter list it can point past the
     * end: then no card is highlighted, no callback fires and getSelectedSportCard falls back.
     */
    var selectedCardIndex = 0
    var onSportTypeClicked: (SportCategory) -> Unit = { _ -> }
    lateinit var binding: EventsLabelViewLayoutBinding
    /**
     * Holds a copy of Constants.interests until the first initCards call replaces it with the
     * filtered categories.
     */
    private var newList = Constants.interests.toMutableList()

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = EventsLabelViewLayoutBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    fun initCards(sportTabs: List<UILeagueTypeModel>) {
        val cardsContainer = binding.cardsContainer
        cardsContainer.removeAllViews()

        newList = mutableListOf()
        val list = Constants.tabsSportTypes.toMutableList()
        // Goes through sportTabs first, so categories follow the league order. A category whose
        // eeId holds two of the given ids is added twice: for ids [3, 1] and eeId containing both,
        // it appears at two indices.
        sportTabs.forEach { mainTab ->
            list.forEach { subTab ->
                if (subTab.eeId.contains(mainTab.id.toInt()))
                    newList.add(subTab)
            }
        }

        newList.forEachIndexed { index, sportCategory ->
            val itemBinding = EventLabelViewBinding.inflate(inflater, cardsContainer, false)
            val card = itemBinding.card
            card.contentDescription = context.getString(sportCategory.name)
            // Captures this card's index, which matches its position in cardsContainer and in
            // newList.
            card.setOnClickListener {
                selectedCardIndex = index
                refreshCards()
                scrollToCenter(index)
                onSportTypeClicked(sportCategory)
            }
            cardsContainer.addView(itemBinding.root)
        }
        refreshCards()
        // Reports the current selection once after the rebuild, so the listener is in sync without
        // waiting for a click.
        newList.getOrNull(selectedCardIndex)?.let {
            onSportTypeClicked(it)
        }
    }

    private fun scrollToCenter(index: Int) {
        val selectedView = binding.cardsContainer.getChildAt(index) ?: return
        val horizontalScrollView = binding.horizontalScrollView
        // Deferred with post so that width and left are read after layout, when they are no longer
        // zero.
        selectedView.post {
            val center = horizontalScrollView.width / 2
            val centerMargin = selectedView.width / 2
            // Scrolls so that the card's centre sits at the scroll view's centre. For a view 360
            // wide and a card at left 500 with width 120, the target is 500 + 60 - 180 = 380.
            horizontalScrollView.smoothScrollTo(selectedView.left + centerMargin - center, 0)
        }
    }

    private fun refreshCards() {
        val cardsContainer = binding.cardsContainer
        cardsContainer.children.forEachIndexed { index, child ->
            if (child is MaterialCardView) {
                val eventLabelView = EventLabelViewBinding.bind(child)
                // Leaves only this child unstyled, not the whole loop.
                val sportCategory = newList.getOrNull(index) ?: return@forEachIndexed
                val params = child.layoutParams
                if (index == selectedCardIndex) {
                    // The selected card grows to fit its title, while the other cards have a fixed
                    // width.
                    params.width = LayoutParams.WRAP_CONTENT
                    eventLabelView.card.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            sportCategory.backColor
                        )
                    )
                    eventLabelView.title.visibility = View.VISIBLE
                    eventLabelView.title.text = context.getString(sportCategory.name)
                    eventLabelView.title.setTextColor(
                        ContextCompat.getColorStateList(
                            context,
                            sportCategory.textColor
                        )
                    )
                    eventLabelView.icon.setImageResource(sportCategory.icon)
                    eventLabelView.icon.imageTintList = ContextCompat.getColorStateList(
                        context,
                        sportCategory.textColor
                    )
                } else {
                    // Collapsed cards get a fixed width of 40.getPx(), the title is hidden and
                    // cleared, and the icon is tinted grey.
                    params.width = 40.getPx()
                    eventLabelView.card.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_90
                        )
                    )
                    eventLabelView.title.visibility = View.GONE
                    eventLabelView.title.text = ""
                    eventLabelView.icon.setImageResource(sportCategory.icon)
                    eventLabelView.icon.imageTintList = ContextCompat.getColorStateList(
                        context,
                        R.color.gray_600
                    )
                }
                // Reassigning the params makes the width change take effect.
                child.layoutParams = params
            }
        }
    }

    fun setCardsClickable(isClickable: Boolean) {
        binding.cardsContainer.children.forEach {
            // MaterialCardView extends CardView, so this reaches every card added by initCards.
            if (it is CardView) it.isClickable = isClickable
        }
    }

    /**
     * Falls back to the first of Constants.interests when the index is out of range; first()
     * throws if that list is empty.
     */
    fun getSelectedSportCard() = newList.getOrNull(selectedCardIndex) ?: Constants.interests.first()
}
