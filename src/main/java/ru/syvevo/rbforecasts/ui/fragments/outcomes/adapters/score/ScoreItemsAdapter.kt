/*
 * Shows each score row as a pair of cards, "yes" from the row's first half and "no" from its
 * second, each with its coefficient text or a dash when nothing is available. onCreateViewHolder
 * gives each holder its own OutcomeScoreItemBinding. bind fills both cards and sets click
 * listeners that turn the tapped half into a SelectOutcomeModel for itemClick. The adapter's extra
 * and outcomeNameFull only affect the outcome name placed in that model.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters.score

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.oddssfp.units.score.UIRowScore
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.OutcomeScoreItemBinding
import ru.syvevo.rbforecasts.ui.fragments.outcomes.SelectOutcomeModel

//Адаптер исходов «да/нет» по счёту
class ScoreItemsAdapter(
    var extra: String = "",
    val outcomeNameFull: String? = "",
    private val itemClick: (SelectOutcomeModel) -> Unit,
) : BaseAdapter<
//      Реализация View Binding
        ViewBinding,
//      Подключение класса вспомогательной модели
        UIRowScore,
//       Подключение класса view holder’а
        BaseViewHolder<UIRowScore, ViewBinding>>() {

    /**
     * Inflating with attachToParent false returns the row without adding it to parent; each holder
     * wraps the binding created here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
//          Возврат класса view holder’а
            BaseViewHolder<UIRowScore, ViewBinding> {
        //      Подключение нашего файла
        val binding = OutcomeScoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        //      Возвращаем класс ответственный за контроллирование нужной нам View
        return ItemViewHolder(binding)
    }

    //      Блок ответственный за переменную,отображающий информацию по результатам объявленной переменной
    inner class ItemViewHolder(private val binding: OutcomeScoreItemBinding) :
        BaseViewHolder<UIRowScore, ViewBinding>(binding) {

        /**
         * bind overwrites both cards' texts and listeners on every call, so a reused holder keeps
         * nothing from the row it showed before.
         */
        @SuppressLint("SetTextI18n")
        override fun bind(item: UIRowScore, context: Context) = with(binding) {

            //<editor-fold desc="Константы">
            val extra = if (extra.isEmpty()) "" else "$extra "
            // The local extra shadows the adapter property: empty stays empty, otherwise a
            // trailing space is added, so "Half" becomes "Half ".
            val yes = context.getString(R.string.outcome_yes)
            val no = context.getString(R.string.outcome_no)
            //</editor-fold>

            //<editor-fold desc="Исход 1">
            val outcome1name = yes
            // The whole coefficient object is kept so the click can pass its bookmaker id and both
            // the raw and formatted values; it is null when uiItem or uiCoefficientMax is missing.
            val yesCoefficient = item.first.uiItem?.uiCoefficientMax
            // Falls back to pass ("-") when either uiItem or its uiCoefficientMax is null.
            val yesCoefficientValue = item.first.uiItem?.uiCoefficientMax?.coefficientValueFormat
                ?: pass

            first.outcomeNameTv.text = outcome1name
            first.coefficientValueTv.text = yesCoefficientValue

            // The listener captures this bind's item and local extra, so a later change to the
            // adapter's extra shows up only after the row is bound again.
            first.card.setOnClickListener {
                // A card without an outcome item ignores taps and never calls itemClick; the !!
                // reads below rely on this check.
                if (item.first.uiItem == null) return@setOnClickListener
                // The name joins outcomeNameFull, extra and the label in parentheses: "Both score"
                // with empty extra gives "Both score (" + yes label + ")", and with extra "Half"
                // it gives "Both score Half (" + yes label + ")". The id is widened to Long.
                itemClick.invoke(
                    SelectOutcomeModel(
                        outcomeId = item.first.uiItem!!.id.toLong(),
                        outcomeTypeId = item.first.uiItem!!.outcomeTypeId,
                        outcomeName = "$outcomeNameFull $extra($outcome1name)",
                        bookmakerRbId = yesCoefficient?.bookmakerRbId,
                        coefficientValueMaxFormat = yesCoefficient?.coefficientValueFormat,
                        coefficientValueMax = yesCoefficient?.coefficientValue,
                    )
                )
            }
            //</editor-fold>

            //<editor-fold desc="Исход 2">
            val outcome2name = no

            // Mirrors the yes card, but reads item.second.
            val noCoefficient = item.second.uiItem?.uiCoefficientMax
            val noCoefficientValue = item.second.uiItem?.uiCoefficientMax?.coefficientValueFormat
                ?: pass
            second.outcomeNameTv.text = outcome2name
            second.coefficientValueTv.text = noCoefficientValue

            second.card.setOnClickListener {
                // A missing second item leaves the "no" card inert, as with the "yes" card.
                if (item.second.uiItem == null) return@setOnClickListener
                itemClick.invoke(
                    SelectOutcomeModel(
                        outcomeId = item.second.uiItem!!.id.toLong(),
                        outcomeTypeId = item.second.uiItem!!.outcomeTypeId,
                        outcomeName = "$outcomeNameFull $extra($outcome2name)",
                        bookmakerRbId = noCoefficient?.bookmakerRbId,
                        coefficientValueMaxFormat = noCoefficient?.coefficientValueFormat,
                        coefficientValueMax = noCoefficient?.coefficientValue,
                    )
                )
            }
            //</editor-fold>

        }

        //      Нажатия обрабатываются на карточках исходов в bind
        override fun onItemClick(item: UIRowScore) {
        }
    }

    /**
     * This outer adapter field is read by the inner holders through their outer instance and is
     * set at construction, before any bind.
     */
    private val pass = "-"

}
