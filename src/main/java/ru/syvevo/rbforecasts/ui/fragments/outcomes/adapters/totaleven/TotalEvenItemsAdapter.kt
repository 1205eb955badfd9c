/*
 * Renders each total even/uneven row as two cards, uneven first and even second, and turns a
 * tapped card into a SelectOutcomeModel for the itemClick callback. onCreateViewHolder inflates
 * the same item layout whatever the view type. ItemViewHolder.bind then fills each card with its
 * localized label and its highest formatted coefficient, or a dash when there is none, and
 * attaches the card's click listener. A card without an outcome still displays but ignores taps.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters.totaleven

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.oddssfp.units.totaleven.UIRowTotalEven
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.OutcomeTotalEvenItemBinding
import ru.syvevo.rbforecasts.ui.fragments.outcomes.SelectOutcomeModel

/**
 * itemClick receives one model per tap on a card that has an outcome; the adapter keeps no
 * selection state of its own.
 */
class TotalEvenItemsAdapter(
    private val itemClick: (SelectOutcomeModel) -> Unit
) : BaseAdapter<ViewBinding, UIRowTotalEven, BaseViewHolder<UIRowTotalEven, ViewBinding>>() {

    /**
     * Placeholder text shown in the coefficient field when the cell has no item or no maximum
     * coefficient.
     */
    private val pass = "-"

    inner class ItemViewHolder(
        private val binding: OutcomeTotalEvenItemBinding
    ) : BaseViewHolder<UIRowTotalEven, ViewBinding>(binding) {

        override fun bind(item: UIRowTotalEven, context: Context) {
            with(binding) {
                // First cell: uneven total
                item.first.let { firstCellInfo ->
                    val cellValue = context.getString(R.string.outcome_uneven)
                    // Captured once here, so the click listener reports the coefficient from bind
                    // time, and bookmaker and value stay null when it is missing.
                    val coefficient = firstCellInfo.uiItem?.uiCoefficientMax
                    val coeffValue = firstCellInfo.uiItem?.uiCoefficientMax?.coefficientValueFormat
                        ?: pass
                    first.outcomeNameTv.text = cellValue
                    first.coefficientValueTv.text = coeffValue
                    // The listener is replaced on every bind, so a recycled card never reports a
                    // previous row's outcome.
                    first.card.setOnClickListener {
                        // The name sent onward is the full-total label, a space, then the
                        // lowercased cell label, such as the full-total label followed by the
                        // lowercased uneven label.
                        val stringTotalFull = context.getString(R.string.outcome_total_full)
                        // With no uiItem the tap is swallowed and itemClick is never called.
                        firstCellInfo.uiItem?.let {
                            itemClick(
                                SelectOutcomeModel(
                                    outcomeId = it.id.toLong(),
                                    outcomeTypeId = it.outcomeTypeId,
                                    outcomeName = "$stringTotalFull ${cellValue.lowercase()}",
                                    bookmakerRbId = coefficient?.bookmakerRbId,
                                    coefficientValueMaxFormat = coefficient?.coefficientValueFormat,
                                    coefficientValueMax = coefficient?.coefficientValue
                                )
                            )
                        }
                    }
                }
                // Mirrors the first cell, using the even label and the second cell's item.
                item.second.let { secondCellInfo ->
                    val cellValue = context.getString(R.string.outcome_even)
                    val coefficient =
                        secondCellInfo.uiItem?.uiCoefficientMax
                    val coeffValue = secondCellInfo.uiItem?.uiCoefficientMax?.coefficientValueFormat
                        ?: pass
                    second.outcomeNameTv.text = cellValue
                    second.coefficientValueTv.text = coeffValue
                    second.card.setOnClickListener {
                        val stringTotalFull = context.getString(R.string.outcome_total_full)
                        secondCellInfo.uiItem?.let {
                            itemClick(
                                SelectOutcomeModel(
                                    outcomeId = it.id.toLong(),
                                    outcomeTypeId = it.outcomeTypeId,
                                    outcomeName = "$stringTotalFull ${cellValue.lowercase()}",
                                    bookmakerRbId = coefficient?.bookmakerRbId,
                                    coefficientValueMaxFormat = coefficient?.coefficientValueFormat,
                                    coefficientValueMax = coefficient?.coefficientValue
                                )
                            )
                        }
                    }
                }
            }
        }

        /**
         * Left empty because taps are handled per card by the listeners set in bind.
         */
        override fun onItemClick(item: UIRowTotalEven) {
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIRowTotalEven, ViewBinding> =
        ItemViewHolder(
            OutcomeTotalEvenItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
}
