/*
 * Shows one outcome per card, with a title and a formatted coefficient, and reports a tap to
 * itemClick as a SelectOutcomeModel. DiffCallback matches items by outcomeId first, then by
 * outcomeTypeId with templateValue, then by name and coefficient. Contents are compared by
 * equality. bind applies the same market-prefix stripping to the displayed title inline.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.syvevo.domain.model.forecast.ForecastMarketOutcome
import ru.syvevo.rbforecasts.databinding.OutcomeItemBinding
import ru.syvevo.rbforecasts.extensions.formatCoefficient
import ru.syvevo.rbforecasts.ui.fragments.outcomes.SelectOutcomeModel

class ForecastMarketOutcomesAdapter(
    private val marketName: String = "",
    private val itemClick: (SelectOutcomeModel) -> Unit
) : ListAdapter<ForecastMarketOutcome, ForecastMarketOutcomesAdapter.ItemViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = OutcomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    object DiffCallback : DiffUtil.ItemCallback<ForecastMarketOutcome>() {
        /**
         * Zero counts as missing. If either item has a null or 0 outcomeId, the outcomeId branch
         * is skipped. For example, old id 5 and new id 0 fall through to the type check.
         */
        override fun areItemsTheSame(oldItem: ForecastMarketOutcome, newItem: ForecastMarketOutcome): Boolean {
            return if (oldItem.outcomeId != null &&
                oldItem.outcomeId != 0L &&
                newItem.outcomeId != null &&
                newItem.outcomeId != 0L
            ) {
                oldItem.outcomeId == newItem.outcomeId
            } else if (oldItem.outcomeTypeId != null &&
                oldItem.outcomeTypeId != 0L &&
                newItem.outcomeTypeId != null &&
                newItem.outcomeTypeId != 0L
            ) {
                // Items that share a type id are told apart by templateValue.
                oldItem.outcomeTypeId == newItem.outcomeTypeId &&
                    oldItem.templateValue == newItem.templateValue
            } else {
                (oldItem.betName ?: oldItem.outcomeName) == (newItem.betName ?: newItem.outcomeName) &&
                    oldItem.coif == newItem.coif
            }
        }

        override fun areContentsTheSame(oldItem: ForecastMarketOutcome, newItem: ForecastMarketOutcome): Boolean {
            // Any field that differs under ForecastMarketOutcome's equals triggers a rebind of the
            // matched item.
            return oldItem == newItem
        }
    }

    inner class ItemViewHolder(private val binding: OutcomeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ForecastMarketOutcome) {
            // rawTitle is kept unstripped for the click model and as the fallback display text.
            val rawTitle = item.betName ?: item.outcomeName ?: ""
            var betName = rawTitle.trim()
            // Example: marketName "Total" and title "total: Under 1.5" match ignoring case and
            // become "Under 1.5".
            if (marketName.isNotEmpty() && betName.startsWith(marketName, ignoreCase = true)) {
                betName = betName.substring(marketName.length).trim()
                betName = when {
                    betName.startsWith("-") -> betName.substring(1).trim()
                    betName.startsWith(":") -> betName.substring(1).trim()
                    betName.startsWith("—") -> betName.substring(1).trim()
                    else -> betName
                }
            }
            // The fallback applies when the title was blank or only the market name and a
            // separator.
            if (betName.isEmpty()) {
                betName = rawTitle
            }
            // formatCoefficient may return null, which is replaced by an empty string below.
            var coef = item.coif.formatCoefficient()

            // Если коэффициент null, устанавливаем пустую строку
            if (coef == null) {
                coef = ""
            }

            binding.outcomeNameTv.text = betName
            binding.coefficientValueTv.text = coef
            // The listener is reset on each bind, so a recycled card reports its current item with
            // the unstripped rawTitle.
            binding.card.setOnClickListener {
                itemClick(
                    SelectOutcomeModel(
                        item.outcomeId,
                        item.outcomeTypeId?.toInt(),
                        rawTitle,
                        null,
                        coef,
                        item.coif,
                        item.marketTypeId,
                        item.templateValue,
                        item.outcomeTypeId,
                        item.stat,
                    )
                )
            }
        }
    }
}
