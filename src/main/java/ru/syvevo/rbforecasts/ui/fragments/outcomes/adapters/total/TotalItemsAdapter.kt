/*
 * Shows each total row as an "under" card from the row's first half and an "over" card from its
 * second. Each card gets its coefficient text or a dash, and the row's outcomeParamValue is shown
 * between them. onCreateViewHolder gives each holder its own OutcomeTotalItemBinding. bind fills
 * both cards, sets click listeners that build a SelectOutcomeModel for itemClick, and writes the
 * parameter text last. The adapter's extra only changes the outcome name inside that model.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters.total

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.oddssfp.units.total.UIRowTotal
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.OutcomeTotalItemBinding
import ru.syvevo.rbforecasts.ui.fragments.outcomes.SelectOutcomeModel

//Формирование тотального продолжения
class TotalItemsAdapter(
    var extra: String = "",
    private val itemClick: (SelectOutcomeModel) -> Unit,
) : BaseAdapter<
//      Реализация View Binding
        ViewBinding,
//      Подключение класса вспомогательной модели
        UIRowTotal,
//       Подключение класса view holder’а
        BaseViewHolder<UIRowTotal, ViewBinding>>() {

    /**
     * Inflating with attachToParent false returns the row unattached; each holder wraps the
     * binding created here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
//          Возврат класса view holder’а
            BaseViewHolder<UIRowTotal, ViewBinding> {
        //      Подключение нашего файла
        val binding = OutcomeTotalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        //      Возвращаем класс ответственный за контроллирование нужной нам View
        return ItemViewHolder(binding)
    }

    //      Блок ответственный за переменную,отображающий информацию по результатам объявленной переменной
    inner class ItemViewHolder(private val binding: OutcomeTotalItemBinding) :
        BaseViewHolder<UIRowTotal, ViewBinding>(binding) {

        /**
         * Unlike the score adapter, the local extra is padded on both sides and is a single space
         * when empty: "Half" becomes " Half ". This keeps the total label separated from the
         * outcome word either way.
         */
        @SuppressLint("SetTextI18n")
        override fun bind(item: UIRowTotal, context: Context) = with(binding) {

            //<editor-fold desc="Константы">
            val extra = if (extra.isNotEmpty()) " $extra " else " "
            //</editor-fold>

            //<editor-fold desc="Исход 1">
            val outcome1name = context.getString(R.string.outcome_under)
            // Null when uiItem or its uiCoefficientMax is missing; it is kept whole for the
            // bookmaker id and raw value passed on click.
            val underCoefficient = item.first.uiItem?.uiCoefficientMax
            // Falls back to pass ("-") when either link is null.
            val underCoefficientValue = item.first.uiItem?.uiCoefficientMax?.coefficientValueFormat
                ?: pass

            under.outcomeNameTv.text = outcome1name
            under.coefficientValueTv.text = underCoefficientValue

            // The listener captures this bind's item, labels and padded extra, so changes to the
            // adapter's extra apply only after the row is bound again.
            under.card.setOnClickListener {
                // Taps on a card with no outcome item are dropped without calling itemClick; the
                // !! reads below rely on this check.
                if(item.first.uiItem == null) return@setOnClickListener
                // The name is the total label, then extra, then the lowercased under label, then
                // the parameter in parentheses. With empty extra and outcomeParamValue 2.5 this
                // gives label + " " + under + " (2.5)". Kotlin's lowercase() does not depend on
                // the device locale.
                itemClick.invoke(
                    SelectOutcomeModel(
                        outcomeId = item.first.uiItem!!.id.toLong(),
                        outcomeTypeId = item.first.uiItem!!.outcomeTypeId,
                        outcomeName = "${context.getString(R.string.outcome_total_full)}$extra${outcome1name.lowercase()} (${item.outcomeParamValue})",
                        bookmakerRbId = underCoefficient?.bookmakerRbId,
                        coefficientValueMaxFormat = underCoefficient?.coefficientValueFormat,
                        coefficientValueMax = underCoefficient?.coefficientValue,
                    )
                )
            }
            //</editor-fold>

            //<editor-fold desc="Исход 2">
            val outcome2name = context.getString(R.string.outcome_over)
            // Mirrors the under card, but reads item.second.
            val overCoefficient = item.second.uiItem?.uiCoefficientMax
            val overCoefficientValue = item.second.uiItem?.uiCoefficientMax?.coefficientValueFormat
                ?: pass

            over.outcomeNameTv.text = outcome2name
            over.coefficientValueTv.text = overCoefficientValue

            over.card.setOnClickListener {
                // A missing second item leaves the "over" card inert, as with the "under" card.
                if(item.second.uiItem == null) return@setOnClickListener
                itemClick.invoke(
                    SelectOutcomeModel(
                        outcomeId = item.second.uiItem!!.id.toLong(),
                        outcomeTypeId = item.second.uiItem!!.outcomeTypeId,
                        outcomeName = "${context.getString(R.string.outcome_total_full)}$extra${outcome2name.lowercase()} (${item.outcomeParamValue})",
                        bookmakerRbId = overCoefficient?.bookmakerRbId,
                        coefficientValueMaxFormat = overCoefficient?.coefficientValueFormat,
                        coefficientValueMax = overCoefficient?.coefficientValue,
                    )
                )
            }
            //</editor-fold>

            outcomeParamValueTv.text = item.outcomeParamValue
        }

        //      Нажатия обрабатываются на карточках исходов в bind
        override fun onItemClick(item: UIRowTotal) {
        }
    }

    /**
     * This outer field is read by the inner holders and is set at construction, before any bind
     * runs.
     */
    private val pass = "-"

}
