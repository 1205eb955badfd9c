/*
 * Shows a list of contests to pick from. Each row shows a bookmaker logo, a bonus amount and a
 * description, and the selected row can also show a highlighted maximum coefficient.
 * onCreateViewHolder inflates one binding per row, and the inner holder fills it in bind, working
 * on a copy of the item whose display flag comes from the adapter's maxContestCoefficient. Taps on
 * the check box go back through onClicked. Taps on the coefficient line pass its text to
 * showCoefficientDialog.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ContestItemInAddForecastBinding
import ru.syvevo.rbforecasts.extensions.changeItemColor
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.utils.RBUtil

/**
 * maxContestCoefficient is the upper bound each row's own limit is compared against. The two
 * lambdas are the only way rows talk back to the caller.
 */
class ContestAdapter(
    private val maxContestCoefficient: Double,
    private val showCoefficientDialog: (String) -> Unit,
    private val onClicked: (UIContestsModel) -> Unit
) : BaseAdapter<ViewBinding, UIContestsModel, BaseViewHolder<UIContestsModel, ViewBinding>>() {

    private inner class ItemViewHolder(
        private val binding: ContestItemInAddForecastBinding,
    ) : BaseViewHolder<UIContestsModel, ViewBinding>(binding) {

        override fun bind(item: UIContestsModel, context: Context) {
            // The contest's own limit is shown only when it is lower than the allowed maximum
            val model = item.copy(
                showMaxCoefficientView = maxContestCoefficient > item.maxCoefficient.toDouble()
            )
            binding.apply {
                // Both branches assign a background, so a reused holder never keeps the previous
                // row's selection look.
                root.background = if (model.isSelected) {
                    ContextCompat.getDrawable(context, R.drawable.bg_blue_90_stroke_blue_100)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.bg_gray_80_radius_12)
                }
                checked.isChecked = model.isSelected
                val url = model.bookmaker.miniLogo
                // The mini logo is preferred, and the white logo is used only when the mini logo
                // URL is empty.
                if (url.isNotEmpty()) {
                    bookmaker.loadImageOrSvg(model.bookmaker.miniLogo)
                } else {
                    bookmaker.loadImageOrSvg(model.bookmaker.logoWhite)
                }
                bank.text = context.getString(R.string.bonus_up_to, RBUtil.getFormatSize(context.getString(R.string.ruble, item.bank)))
                description.text = context.getString(R.string.contest_description, item.bookmaker.companyName, item.title)
                // The coefficient line needs all three conditions: the row is selected, the flag
                // from the copy is true, and the coefficient's text is not "0".
                if (model.isSelected && model.showMaxCoefficientView == true && model.maxCoefficient.toString() != "0") {
                    val messageForMax = context.getString(R.string.contest_has_max_coefficient, item.maxCoefficient.toString())
                    val stylingMessage = SpannableString(messageForMax)
                    // Only the coefficient's own text inside the message is recolored.
                    stylingMessage.changeItemColor(context, R.color.yellow_700, model.maxCoefficient.toString())
                    maxCoefficient.text = stylingMessage
                    maxCoefficient.show(true)
                } else {
                    // Hiding the line explicitly stops a recycled row from showing stale
                    // coefficient text.
                    maxCoefficient.show(false)
                }
                // This listener is attached even while the line is hidden.
                maxCoefficient.setOnClickListener {
                    showCoefficientDialog(model.maxCoefficient.toString())
                }
                // The copied model is passed, so the callback sees the recomputed
                // showMaxCoefficientView.
                checked.setOnClickListener(500L) {
                    onClicked(model)
                }
            }
        }

        /**
         * Unlike the check box, this path passes the original item, without the flag computed in
         * bind.
         */
        override fun onItemClick(item: UIContestsModel) {
            onClicked(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIContestsModel, ViewBinding> {
        // attachToRoot is false because the RecyclerView attaches row views itself.
        val binding = LayoutInflater.from(parent.context)
            .let { ContestItemInAddForecastBinding.inflate(it, parent, false) }
        return ItemViewHolder(binding)
    }
}
