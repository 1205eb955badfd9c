/*
 * Shows rows of up to three outcome cells in a RecyclerView, each cell with a title and a
 * formatted coefficient, and reports a tapped cell to itemClick as a SelectOutcomeModel.
 * ListAdapter diffs each submitted list with DiffCallback. onCreateViewHolder inflates a
 * three-cell layout, and onBindViewHolder passes each row to ItemViewHolder.bind. bind fills the
 * cells oneX, oneTwo and twoX from item1, item2 and item3 in that order, hiding any cell whose
 * item is null. formatTitle uses the adapter-wide marketName to strip a repeated market prefix
 * from the displayed title.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.syvevo.rbforecasts.databinding.OutcomeDoubleChanceItemBinding
import ru.syvevo.rbforecasts.extensions.formatCoefficient
import ru.syvevo.rbforecasts.ui.fragments.outcomes.SelectOutcomeModel

/**
 * With the default empty marketName, formatTitle only trims titles and strips no prefix.
 */
class Forecast3RowAdapter(
    private val marketName: String = "",
    private val itemClick: (SelectOutcomeModel) -> Unit
) : ListAdapter<Forecast3Row, Forecast3RowAdapter.ItemViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToParent is false because the RecyclerView adds the view itself.
        val binding =
            OutcomeDoubleChanceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    object DiffCallback : DiffUtil.ItemCallback<Forecast3Row>() {
        override fun areItemsTheSame(oldItem: Forecast3Row, newItem: Forecast3Row): Boolean {
            // В этом адаптере элементом является строка из трёх ячеек,
            // поэтому сравниваем строки целиком.
            return oldItem == newItem
        }

        /**
         * Both checks compare whole rows, so this is reached only for equal rows, and any edited
         * row is treated as a removal plus an insertion.
         */
        override fun areContentsTheSame(oldItem: Forecast3Row, newItem: Forecast3Row): Boolean {
            return oldItem == newItem
        }
    }

    inner class ItemViewHolder(private val binding: OutcomeDoubleChanceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so each cell must set its visibility and click listener on every
         * bind; otherwise a reused view would keep the previous row's cell.
         */
        fun bind(row: Forecast3Row) {
            // Ячейка 1
            row.item1?.let { item ->
                binding.oneX.card.visibility = View.VISIBLE
                // The title falls back from betName to outcomeName to an empty string. This
                // untrimmed value is what the click model receives, and only the displayed text is
                // stripped.
                val betName = item.betName ?: item.outcomeName ?: ""
                binding.oneX.outcomeNameTv.text = formatTitle(betName, marketName)
                // A null result from formatCoefficient shows as empty text, and the same empty
                // string goes into the click model.
                val coef = item.coif.formatCoefficient() ?: ""
                binding.oneX.coefficientValueTv.text = coef
                binding.oneX.card.setOnClickListener {
                    // outcomeTypeId is passed twice, once converted with toInt and once unchanged.
                    itemClick(
                        SelectOutcomeModel(
                            item.outcomeId,
                            item.outcomeTypeId?.toInt(),
                            betName,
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
            } ?: run {
                // GONE removes the empty cell from layout, so it takes no space in the row.
                binding.oneX.card.visibility = View.GONE
            }

            // Ячейка 2
            row.item2?.let { item ->
                binding.oneTwo.card.visibility = View.VISIBLE
                val betName = item.betName ?: item.outcomeName ?: ""
                binding.oneTwo.outcomeNameTv.text = formatTitle(betName, marketName)
                val coef = item.coif.formatCoefficient() ?: ""
                binding.oneTwo.coefficientValueTv.text = coef
                binding.oneTwo.card.setOnClickListener {
                    itemClick(
                        SelectOutcomeModel(
                            item.outcomeId,
                            item.outcomeTypeId?.toInt(),
                            betName,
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
            } ?: run {
                // Same hiding rule as the first cell.
                binding.oneTwo.card.visibility = View.GONE
            }

            // Ячейка 3
            row.item3?.let { item ->
                binding.twoX.card.visibility = View.VISIBLE
                val betName = item.betName ?: item.outcomeName ?: ""
                binding.twoX.outcomeNameTv.text = formatTitle(betName, marketName)
                val coef = item.coif.formatCoefficient() ?: ""
                binding.twoX.coefficientValueTv.text = coef
                binding.twoX.card.setOnClickListener {
                    itemClick(
                        SelectOutcomeModel(
                            item.outcomeId,
                            item.outcomeTypeId?.toInt(),
                            betName,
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
            } ?: run {
                // Same hiding rule as the first cell.
                binding.twoX.card.visibility = View.GONE
            }
        }

        /**
         * Если рынок задан, убираем дублирующий префикс в содержимом строки.
         * Отрисованное имя ячейки не должно повторять название рынка.
         */
        private fun formatTitle(rawTitle: String, marketName: String): String {
            // Example: marketName "Total" and raw title " Total - Over 2.5 " trim to "Total - Over
            // 2.5". That matches ignoring case, leaves "- Over 2.5" after the prefix is cut, and
            // becomes "Over 2.5" once the dash is dropped.
            val trimmedTitle = rawTitle.trim()
            if (marketName.isEmpty() || !trimmedTitle.startsWith(marketName, ignoreCase = true)) {
                // Without a prefix match, the trimmed title is returned. An all-blank title comes
                // back unchanged.
                return trimmedTitle.ifEmpty { rawTitle }
            }

            // startsWith has already confirmed that the trimmed title holds at least
            // marketName.length characters.
            val strippedTitle = trimmedTitle.substring(marketName.length).trim()
            val normalizedTitle = when {
                // Only one leading separator is removed, either a hyphen, a colon or an em dash.
                strippedTitle.startsWith("-") -> strippedTitle.substring(1).trim()
                strippedTitle.startsWith(":") -> strippedTitle.substring(1).trim()
                strippedTitle.startsWith("—") -> strippedTitle.substring(1).trim()
                else -> strippedTitle
            }

            // If the title was only the market name plus a separator, the original untrimmed title
            // is shown, so the cell is never blank.
            return normalizedTitle.ifEmpty { rawTitle }
        }
    }
}
