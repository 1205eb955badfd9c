/*
 * Binds handicap rows: each UIRowHandicap holds a first and a second outcome, shown on two cards
 * with a signed handicap label and the maximum formatted coefficient. onCreateViewHolder inflates
 * an OutcomeHandicapItemBinding per row, and ItemViewHolder.bind fills both cards by the same
 * steps, using formatOutcomeParamValue for the parameter part of each label. A card tap wraps that
 * side's item and maximum coefficient in a SelectOutcomeModel and passes it to itemClick;
 * whole-row taps do nothing.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters.handicap

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.data.util.isPositive
import ru.syvevo.domain.model.oddssfp.UIOutcomeItem
import ru.syvevo.domain.model.oddssfp.units.handicap.UIRowHandicap
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.OutcomeHandicapItemBinding
import ru.syvevo.rbforecasts.ui.fragments.outcomes.SelectOutcomeModel

class HandicapItemsAdapter(private val itemClick: (SelectOutcomeModel) -> Unit) : BaseAdapter<ViewBinding, UIRowHandicap, BaseViewHolder<UIRowHandicap, ViewBinding>>() {

    /**
     * Placeholder shown both for a missing handicap parameter and for a missing coefficient.
     */
    private val pass = "-"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIRowHandicap, ViewBinding> {
        val binding = OutcomeHandicapItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }


    /**
     * A null item or parameter gives "-", and a positive parsed value gets a leading plus, so
     * "1.5" with outcomeParamValueDouble 1.5 becomes "+1.5". Anything else, including a null
     * parsed value, returns the raw string, so "-1.5" stays "-1.5".
     */
    private fun formatOutcomeParamValue(uiItem: UIOutcomeItem?): String {
        return when {
            uiItem?.outcomeParamValue == null -> pass
            uiItem.outcomeParamValueDouble?.isPositive() == true -> "+${uiItem.outcomeParamValue}"
            else -> uiItem.outcomeParamValue!!
        }
    }

    inner class ItemViewHolder(private val binding: OutcomeHandicapItemBinding) : BaseViewHolder<UIRowHandicap, ViewBinding>(binding) {
        override fun bind(item: UIRowHandicap, context: Context) {

            // apply makes first and second resolve to this row's properties; inside the listeners
            // the nested apply makes this refer to that side's uiItem.
            item.apply {

                // first
                val handicap1_name = context.getString(R.string.outcome_handicap1, formatOutcomeParamValue(first.uiItem))
                // The composed label, such as the outcome_handicap1 string with "+1.5" inserted,
                // is both displayed and sent as the model's name, so the selection carries the
                // text the user tapped.
                val handicap1_CoefficientMax = first.uiItem?.uiCoefficientMax
                // The "-" fallback is for display only; the model built on tap still receives the
                // null formatted value and null raw coefficient.
                val handicap1_coefficientValueFormat = handicap1_CoefficientMax?.coefficientValueFormat ?: pass

                binding.handicap1.outcomeNameTv.text = handicap1_name
                binding.handicap1.coefficientValueTv.text = handicap1_coefficientValueFormat

                // The listener is replaced on every bind of this recycled holder; a side with no
                // uiItem shows placeholders and ignores taps.
                binding.handicap1.card.setOnClickListener {
                    first.uiItem?.apply {
                        itemClick(SelectOutcomeModel(
                            this.id.toLong(),
                            this.outcomeTypeId,
                            handicap1_name,
                            handicap1_CoefficientMax?.bookmakerRbId,
                            handicap1_CoefficientMax?.coefficientValueFormat,
                            handicap1_CoefficientMax?.coefficientValue,
                        ))
                    }
                }

                // second
                val handicap2_name = context.getString(R.string.outcome_handicap2, formatOutcomeParamValue(second.uiItem))
                // The second side repeats the first side's steps with outcome_handicap2 and the
                // handicap2 card, so a change to one side needs the matching change here.
                val handicap2_CoefficientMax = second.uiItem?.uiCoefficientMax
                val handicap2_coefficientValueFormat = handicap2_CoefficientMax?.coefficientValueFormat ?: pass

                binding.handicap2.outcomeNameTv.text = handicap2_name
                binding.handicap2.coefficientValueTv.text = handicap2_coefficientValueFormat

                binding.handicap2.card.setOnClickListener {
                    second.uiItem?.apply {
                        itemClick(SelectOutcomeModel(
                            this.id.toLong(),
                            this.outcomeTypeId,
                            handicap2_name,
                            handicap2_CoefficientMax?.bookmakerRbId,
                            handicap2_CoefficientMax?.coefficientValueFormat,
                            handicap2_CoefficientMax?.coefficientValue,
                        ))
                    }
                }
            }
        }

        /**
         * Left empty: selection happens only through the two card listeners.
         */
        override fun onItemClick(item: UIRowHandicap) {}
    }
}
