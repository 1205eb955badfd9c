/*
 * Renders rows of up to two outcomes, each in its own card (handicap1 and handicap2). A present
 * outcome fills its card with a shortened title and a formatted coefficient. Tapping that card
 * sends a SelectOutcomeModel to itemClick. A null slot still shows its card, but disabled, with an
 * empty title and a dash. ListAdapter diffs submitted rows on a background thread using
 * DiffCallback before onBindViewHolder is invoked.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.rbforecasts.databinding.OutcomeHandicapItemBinding
import ru.syvevo.rbforecasts.extensions.formatCoefficient
import ru.syvevo.rbforecasts.ui.fragments.outcomes.SelectOutcomeModel

/**
 * marketName is the prefix stripped from outcome titles; the empty default turns stripping off.
 */
class Forecast2RowAdapter(
    private val marketName: String = "",
    private val itemClick: (SelectOutcomeModel) -> Unit
) :
    ListAdapter<Forecast2Row, Forecast2RowAdapter.ItemViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = OutcomeHandicapItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Both checks use data-class equality of the whole row, so any changed field makes DiffUtil
     * treat the row as a different item rather than an updated one.
     */
    object DiffCallback : DiffUtil.ItemCallback<Forecast2Row>() {
        override fun areItemsTheSame(
            oldItem: Forecast2Row,
            newItem: Forecast2Row
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: Forecast2Row,
            newItem: Forecast2Row
        ): Boolean = oldItem == newItem
    }

    inner class ItemViewHolder(private val binding: OutcomeHandicapItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(row: Forecast2Row) {
            val item1 = row.item1
            // Forced visible on every bind; an empty slot is shown disabled rather than hidden.
            binding.handicap1.card.isVisible = true
            if (item1 != null) {
                binding.handicap1.card.isClickable = true
                binding.handicap1.card.isEnabled = true
                // Falls back from betName to outcomeName to empty. The untrimmed key, not the
                // shortened title, goes into SelectOutcomeModel.
                val item1Key = item1.betName ?: item1.outcomeName ?: ""
                val item1Title = formatTitle(item1Key, marketName)
                binding.handicap1.outcomeNameTv.text = item1Title
                // A null formatted coefficient shows the same dash as an empty slot.
                val item1Cof = item1.coif.formatCoefficient() ?: "-"
                binding.handicap1.coefficientValueTv.text = item1Cof
                // The lambda captures this bind's outcome, key and coefficient; the next bind
                // replaces it.
                binding.handicap1.card.setOnClickListener {
                    // The outcome type id is passed twice: converted with toInt (null stays null)
                    // and as the raw value.
                    itemClick.invoke(
                        SelectOutcomeModel(
                            item1.outcomeId,
                            item1.outcomeTypeId?.toInt(),
                            item1Key,
                            null,
                            item1Cof,
                            item1.coif,
                            item1.marketTypeId,
                            item1.templateValue,
                            item1.outcomeTypeId,
                            item1.stat
                        )
                    )
                }
            } else {
                // Clearing the listener stops a reused card from still firing the outcome of the
                // row it showed before.
                binding.handicap1.card.isClickable = false
                binding.handicap1.card.isEnabled = false
                binding.handicap1.card.setOnClickListener(null)
                binding.handicap1.outcomeNameTv.text = ""
                binding.handicap1.coefficientValueTv.text = "-"
            }

            val item2 = row.item2
            // Second slot follows the same rules as the first.
            binding.handicap2.card.isVisible = true
            if (item2 != null) {
                binding.handicap2.card.isClickable = true
                binding.handicap2.card.isEnabled = true
                val item2Key = item2.betName ?: item2.outcomeName ?: ""
                val item2Title = formatTitle(item2Key, marketName)
                binding.handicap2.outcomeNameTv.text = item2Title
                val item2Coif = item2.coif.formatCoefficient() ?: "-"
                binding.handicap2.coefficientValueTv.text = item2Coif
                binding.handicap2.card.setOnClickListener {
                    itemClick.invoke(
                        SelectOutcomeModel(
                            item2.outcomeId,
                            item2.outcomeTypeId?.toInt(),
                            item2Key,
                            null,
                            item2Coif,
                            item2.coif,
                            item2.marketTypeId,
                            item2.templateValue,
                            item2.outcomeTypeId,
                            item2.stat
                        )
                    )
                }
            } else {
                binding.handicap2.card.isClickable = false
                binding.handicap2.card.isEnabled = false
                binding.handicap2.card.setOnClickListener(null)
                binding.handicap2.outcomeNameTv.text = ""
                binding.handicap2.coefficientValueTv.text = "-"
            }
        }

        /**
         * Example: marketName "Handicap" and raw " handicap - (+1.5) " trim to "handicap -
         * (+1.5)". The prefix matches ignoring case, leaving "- (+1.5)", and the dash is dropped
         * to give "(+1.5)".
         */
        private fun formatTitle(rawTitle: String, marketName: String): String {
            val trimmed = rawTitle.trim()
            var formatted = trimmed
            if (marketName.isNotEmpty() && trimmed.startsWith(marketName, ignoreCase = true)) {
                formatted = trimmed.substring(marketName.length).trim()
                // Only one leading separator is removed.
                if (formatted.startsWith("-") || formatted.startsWith(":") || formatted.startsWith("—")) {
                    formatted = formatted.substring(1).trim()
                }
            }
            // If stripping leaves nothing, for example a raw title equal to marketName, the
            // original untrimmed raw title is returned.
            return formatted.ifEmpty { rawTitle }
        }
    }
}
