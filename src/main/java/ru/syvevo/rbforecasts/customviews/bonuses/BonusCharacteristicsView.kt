/*
 * Shows nine titled progress bars, one per grade, from a single inflated layout. Construction
 * inflates the layout, writes a fixed title into each of the nine rows and then attaches it to
 * this view. initGrade later scales each field of a UICharacteristicsModel to a percentage and
 * sets the matching row's progress. Calling initGrade is safe at any time after construction,
 * because the binding it writes to is set in init.
 */
package ru.syvevo.rbforecasts.customviews.bonuses

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import ru.syvevo.domain.model.bookmaker.UICharacteristicsModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.BookmakerDetailGradeRbBinding

class BonusCharacteristicsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Assigned in init before anything reads it; touching a lateinit before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BookmakerDetailGradeRbBinding

    init {
        inflateView()
    }

    private fun inflateView() {
        // Inflated unattached so the titles can be filled in before addView puts the row tree into
        // this layout; bindTitles must follow this line because it reads binding.
        binding = BookmakerDetailGradeRbBinding.inflate(LayoutInflater.from(context), this, false)
        bindTitles()
        addView(binding.root)
    }

    private fun bindTitles() {
        binding.item1.titleItem.text = context.getString(R.string.line_pre_txt)
        binding.item2.titleItem.text = context.getString(R.string.line_live_txt)
        binding.item3.titleItem.text = context.getString(R.string.coefficients)
        binding.item4.titleItem.text = context.getString(R.string.user_rating_txt)
        binding.item5.titleItem.text = context.getString(R.string.finance_book_txt)
        binding.item6.titleItem.text = context.getString(R.string.support_txt)
        binding.item7.titleItem.text = context.getString(R.string.reliability)
        binding.item8.titleItem.text = context.getString(R.string.bonuses_and_stock)
        binding.item9.titleItem.text = context.getString(R.string.interfaces_fitches)
    }

    /**
     * Each value is scaled, then toInt truncates toward zero, so 4.33 becomes 86.6 and then 86
     * rather than 87.
     */
    fun initGrade(data: UICharacteristicsModel) {
        binding.item1.progressItem.progress = data.linePre.getPercentForFloat().toInt()
        binding.item2.progressItem.progress = data.lineLive.getPercentForFloat().toInt()
        binding.item3.progressItem.progress = data.coefficients.getPercentForFloat().toInt()
        binding.item4.progressItem.progress = data.userRating.getPercentForFloat().toInt()
        binding.item5.progressItem.progress = data.finance.getPercentForFloat().toInt()
        binding.item6.progressItem.progress = data.support.getPercentForFloat().toInt()
        binding.item7.progressItem.progress = data.reliability.getPercentForFloat().toInt()
        binding.item8.progressItem.progress = data.bonuses.getPercentForFloat().toInt()
        binding.item9.progressItem.progress = data.tech.getPercentForFloat().toInt()
    }

    // Converts a grade on a 0..5 scale to a percentage
    private fun Int.getPercent() = this * 100 / 5
    /**
     * Float version of the same scaling used by initGrade, for example 3.5f * 100 / 5 = 70.0f.
     */
    private fun Float.getPercentForFloat() = this * 100 / 5
}
