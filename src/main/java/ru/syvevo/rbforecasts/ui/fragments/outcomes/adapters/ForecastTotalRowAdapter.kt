/*
 * Shows a list of total rows, each with its threshold text and two cards: leftOutcome fills the
 * under card and rightOutcome the over card. Lists passed to submitList are diffed by
 * DiffCallback, and each visible row goes through bind. A present outcome makes its card clickable
 * and sends a SelectOutcomeModel to itemClick. A missing one leaves the card visible but disabled,
 * with a fixed label and a dash.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.OutcomeTotalItemBinding
import ru.syvevo.rbforecasts.extensions.formatCoefficient
import ru.syvevo.rbforecasts.ui.fragments.outcomes.SelectOutcomeModel

/**
 * Тотал: под слева, над справа.
 */
class ForecastTotalRowAdapter(
    private val itemClick: (SelectOutcomeModel) -> Unit,
) : ListAdapter<ForecastTotalRow, ForecastTotalRowAdapter.ItemViewHolder>(DiffCallback) {

    /**
     * Rows are matched by templateValueStr alone, so a row with "2.5" in both the old and new
     * lists is kept as one item and only its contents are compared.
     */
    object DiffCallback : DiffUtil.ItemCallback<ForecastTotalRow>() {
        override fun areItemsTheSame(oldItem: ForecastTotalRow, newItem: ForecastTotalRow) =
            oldItem.templateValueStr == newItem.templateValueStr
        /**
         * Data class equality compares all five fields, so a changed outcome or display title on
         * the same threshold triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: ForecastTotalRow, newItem: ForecastTotalRow) =
            oldItem == newItem
    }

    inner class ItemViewHolder(private val binding: OutcomeTotalItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * For each card, both branches set visibility, clickability, enabled state, listener and
         * texts, because a recycled holder still carries the previous row's values.
         */
        fun bind(item: ForecastTotalRow) {
            binding.outcomeParamValueTv.text = item.templateValueStr

            item.leftOutcome?.let { outcome ->
                binding.under.card.visibility = View.VISIBLE
                binding.under.card.isClickable = true
                binding.under.card.isEnabled = true
                val label = outcome.betName ?: outcome.outcomeName ?: ""
                // A non-empty leftDisplayTitle only changes the shown text, and the click still
                // sends label as outcomeName. For example, "Under 2.5" can be shown while betName
                // is sent.
                binding.under.outcomeNameTv.text =
                    if (item.leftDisplayTitle.isNotEmpty()) item.leftDisplayTitle else label
                // When formatCoefficient gives null, "-" is shown and also sent as
                // coefficientValueMaxFormat, while coefficientValueMax keeps the raw coif.
                val coefText = outcome.coif.formatCoefficient() ?: "-"
                binding.under.coefficientValueTv.text = coefText
                val title = label
                val coefFormatted = coefText
                // The listener captures this row's outcome; bookmakerRbId is null for both cards.
                binding.under.card.setOnClickListener {
                    // outcomeTypeId is passed twice: converted to Int, and unchanged as
                    // forecastOutcomeTypeId.
                    itemClick.invoke(
                        SelectOutcomeModel(
                            outcomeId = outcome.outcomeId,
                            outcomeTypeId = outcome.outcomeTypeId?.toInt(),
                            outcomeName = title,
                            bookmakerRbId = null,
                            coefficientValueMaxFormat = coefFormatted,
                            coefficientValueMax = outcome.coif,
                            marketTypeId = outcome.marketTypeId,
                            templateValue = outcome.templateValue,
                            forecastOutcomeTypeId = outcome.outcomeTypeId,
                            stat = outcome.stat
                        )
                    )
                }
            } ?: run {
                // Without an outcome the card stays visible but disabled, with its listener
                // removed and the outcome_under string plus a dash, so the row keeps its two-card
                // layout.
                binding.under.card.visibility = View.VISIBLE
                binding.under.card.isClickable = false
                binding.under.card.isEnabled = false
                binding.under.card.setOnClickListener(null)
                binding.under.outcomeNameTv.text = binding.root.context.getString(R.string.outcome_under)
                binding.under.coefficientValueTv.text = "-"
            }

            // Mirrors the under card for the over card, using rightOutcome and rightDisplayTitle.
            item.rightOutcome?.let { outcome ->
                binding.over.card.visibility = View.VISIBLE
                binding.over.card.isClickable = true
                binding.over.card.isEnabled = true
                val label = outcome.betName ?: outcome.outcomeName ?: ""
                binding.over.outcomeNameTv.text =
                    if (item.rightDisplayTitle.isNotEmpty()) item.rightDisplayTitle else label
                val coefText = outcome.coif.formatCoefficient() ?: "-"
                binding.over.coefficientValueTv.text = coefText
                val title = label
                val coefFormatted = coefText
                binding.over.card.setOnClickListener {
                    itemClick.invoke(
                        SelectOutcomeModel(
                            outcomeId = outcome.outcomeId,
                            outcomeTypeId = outcome.outcomeTypeId?.toInt(),
                            outcomeName = title,
                            bookmakerRbId = null,
                            coefficientValueMaxFormat = coefFormatted,
                            coefficientValueMax = outcome.coif,
                            marketTypeId = outcome.marketTypeId,
                            templateValue = outcome.templateValue,
                            forecastOutcomeTypeId = outcome.outcomeTypeId,
                            stat = outcome.stat
                        )
                    )
                }
            } ?: run {
                // Empty over slot, handled like the empty under slot but labelled with
                // outcome_over.
                binding.over.card.visibility = View.VISIBLE
                binding.over.card.isClickable = false
                binding.over.card.isEnabled = false
                binding.over.card.setOnClickListener(null)
                binding.over.outcomeNameTv.text = binding.root.context.getString(R.string.outcome_over)
                binding.over.coefficientValueTv.text = "-"
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view itself; parent is passed only
     * so the root gets proper layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = OutcomeTotalItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // getItem reads from the list last applied through submitList.
        holder.bind(getItem(position))
    }
}
