/*
 * Binds double chance rows: each row item carries three outcomes, 1X, 12 and X2, and each gets its
 * own card showing the outcome name and its maximum formatted coefficient. onCreateViewHolder
 * inflates one OutcomeDoubleChanceItemBinding per row and wraps it in ItemViewHolder, whose bind
 * fills the three cards and attaches a click listener to each. A card tap builds a
 * SelectOutcomeModel from that outcome's item and maximum coefficient and hands it to the
 * itemClick callback passed to the constructor.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters.doublechance

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.oddssfp.units.UIOutcomeDoubleChance
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.OutcomeDoubleChanceItemBinding
import ru.syvevo.rbforecasts.extensions.formatToX2IfNeeded
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.outcomes.SelectOutcomeModel

/**
 * itemClick receives one SelectOutcomeModel per card tap; the adapter keeps no selection state of
 * its own.
 */
class DoubleChanceItemsAdapter(private val itemClick: (SelectOutcomeModel) -> Unit) : BaseAdapter<ViewBinding, UIOutcomeDoubleChance, BaseViewHolder<UIOutcomeDoubleChance, ViewBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIOutcomeDoubleChance, ViewBinding> {
        val binding = OutcomeDoubleChanceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val binding: OutcomeDoubleChanceItemBinding) : BaseViewHolder<UIOutcomeDoubleChance, ViewBinding>(binding) {
        override fun bind(item: UIOutcomeDoubleChance, context: Context) {

            // one - X
            val dc1x_name = item.dc1x.uiType?.name
            // The maximum coefficient is read once here and captured by the listener below, so a
            // tap reports the bookmaker and coefficient bound with this item; a null uiItem leaves
            // both the card text and these values null.
            val dc1x_CoefficientMax = item.dc1x.uiItem?.uiCoefficientMax

            // setOnClickListener replaces any listener left by an earlier bind of this recycled
            // holder, so each card reports the outcome it currently shows; if uiItem is null, the
            // tap does nothing.
            binding.oneX.card.setOnClickListener {
                item.dc1x.uiItem?.apply {
                    // The name sent is the full 1X string resource, not the shorter uiType name
                    // displayed on the card.
                    itemClick(
                        SelectOutcomeModel(
                            this.id.toLong(),
                            this.outcomeTypeId,
                            context.getString(R.string.outcome_dc1x_full),
                            dc1x_CoefficientMax?.bookmakerRbId,
                            dc1x_CoefficientMax?.coefficientValueFormat,
                            dc1x_CoefficientMax?.coefficientValue,
                        )
                    )
                }
            }

            binding.oneX.outcomeNameTv.text = dc1x_name
            binding.oneX.coefficientValueTv.text = dc1x_CoefficientMax?.coefficientValueFormat


            // one - two
            val dc12_name = item.dc12.uiType?.name
            val dc12_CoefficientMax = item.dc12.uiItem?.uiCoefficientMax

            binding.oneTwo.card.setOnClickListener {
                item.dc12.uiItem?.apply {
                    itemClick(SelectOutcomeModel(
                        this.id.toLong(),
                        this.outcomeTypeId,
                        context.getString(R.string.outcome_dc12_full),
                        dc12_CoefficientMax?.bookmakerRbId,
                        dc12_CoefficientMax?.coefficientValueFormat,
                        dc12_CoefficientMax?.coefficientValue,
                    ))
                }
            }

            binding.oneTwo.outcomeNameTv.text = dc12_name
            binding.oneTwo.coefficientValueTv.text = dc12_CoefficientMax?.coefficientValueFormat
            // Only the 12 card passes through show, with true when a formatted coefficient exists
            // and false when it is null; the 1X and X2 cards are not toggled here.
            if (dc12_CoefficientMax?.coefficientValueFormat != null) binding.oneTwo.root.show(true)
            else binding.oneTwo.root.show(false)

            // X - two
            val dc2x_name = item.dc2x.uiType?.name
            val dc2x_CoefficientMax = item.dc2x.uiItem?.uiCoefficientMax

            binding.twoX.card.setOnClickListener {
                item.dc2x.uiItem?.apply {
                    itemClick(SelectOutcomeModel(
                        this.id.toLong(),
                        this.outcomeTypeId,
                        context.getString(R.string.outcome_dc2x_full),
                        dc2x_CoefficientMax?.bookmakerRbId,
                        dc2x_CoefficientMax?.coefficientValueFormat,
                        dc2x_CoefficientMax?.coefficientValue,
                    ))
                }
            }

            // Only the X2 name goes through formatToX2IfNeeded, with the full X2 label as its
            // argument, before display; the 1X and 12 names are shown as given.
            binding.twoX.outcomeNameTv.text = dc2x_name.formatToX2IfNeeded(context.getString(R.string.outcome_dc2x_full))
            binding.twoX.coefficientValueTv.text = (dc2x_CoefficientMax?.coefficientValueFormat?:null)
        }

        /**
         * Empty: whole-row taps are ignored, and selection comes only from the three card
         * listeners.
         */
        override fun onItemClick(item: UIOutcomeDoubleChance) {}
    }
}
