/*
 * Shows a row of checkable chips, one for each entry of Constants.searchEventsSportCategory, with
 * an optional per-sport count in each label. initChips rebuilds every chip from scratch and hides
 * the loading shimmer. A chip's checked-change listener gives it its category colours and passes
 * the category and index to onSportTypeClicked when it is checked, and turns it grey when it is
 * unchecked. selectedChipIndex remembers the last checked chip and is the default for the next
 * rebuild.
 */
package ru.syvevo.rbforecasts.customviews.events

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import ru.syvevo.domain.model.forecast.UILeagueTypeModel
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.SearchEventLabelViewBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.SportCategory

class SearchEventLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    val sportTypes = mutableListOf<UILeagueTypeModel>()
    var onSportTypeClicked: (SportCategory, Int) -> Unit = { _, _ -> }
    lateinit var binding: SearchEventLabelViewBinding
    private var selectedChipIndex = 0
    private var passedChipIndex = 0

    init {
        inflateView()
    }

    private fun inflateView() {
        val inflater = LayoutInflater.from(context)
        binding = SearchEventLabelViewBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    /**
     * sportCounts maps a category id to its count. Leaving out selectedIndex keeps the previous
     * selection.
     */
    fun initChips(selectedIndex: Int = selectedChipIndex, sportCounts: Map<Int, Int> = mapOf()) {
        selectedChipIndex = selectedIndex
        val chipGroup = binding.sportsChipGroup
        chipGroup.removeAllViews()
        binding.chipsShimmer.stopShimmer()
        binding.chipsShimmer.show(false)
        val sportsList = Constants.searchEventsSportCategory.toList()
        // The sum goes to the chip with id -1. For {1: 4, 2: 6} that chip shows 10; an empty map
        // gives 0, and no counts are shown.
        val totalCount = if (!sportCounts.isNullOrEmpty()) {
            sportCounts.values.sum()
        } else 0
        sportsList.forEachIndexed { index, sportCategory ->
            val chip = Chip(chipGroup.context)
            // Added before isChecked is set at the end of the loop, so checking the selected chip
            // during the rebuild runs this branch, which styles it and calls onSportTypeClicked on
            // every initChips call.
            chip.setOnCheckedChangeListener { _, isChecked ->
                passedChipIndex = index
                if (isChecked) {
                    chip.setTextColor(
                        chip.context.resources
                            .getColor(sportCategory.textColor, null)
                    )
                    chip.chipIconTint = chip.context.resources.getColorStateList(
                        sportCategory.textColor,
                        null
                    )
                    chip.setChipBackgroundColorResource(sportCategory.backColor)
                    // Stores the checked chip so that a later initChips call with no argument
                    // keeps it selected.
                    selectedChipIndex = index
                    onSportTypeClicked(sportCategory, index)
                } else if (!chip.isChecked) {
                    chip.chipIconTint = chip.context.resources.getColorStateList(
                        R.color.gray_600,
                        null
                    )
                    chip.setTextColor(
                        chip.context.resources
                            .getColor(R.color.gray_600, null)
                    )
                    chip.setChipBackgroundColorResource(R.color.gray_90)
                }
            }
            // Every chip starts grey; it only gets its category colours by being checked or by the
            // index-0 case below.
            chip.setChipBackgroundColorResource(R.color.gray_90)
            if (selectedChipIndex == 0 && index == 0) {
                chip.setTextColor(
                    chip.context.resources
                        .getColor(sportCategory.textColor, null)
                )
                chip.chipIconTint = chip.context.resources.getColorStateList(
                    sportCategory.textColor,
                    null
                )
                chip.setChipBackgroundColorResource(sportCategory.backColor)
            }
            chip.id = View.generateViewId()
            var chipText = chip.context.getString(sportCategory.name)
            // A category with id -1 is the aggregate entry and shows the total rather than a
            // per-id count.
            val count = if (sportCategory.id == -1) {
                totalCount
            } else sportCounts[sportCategory.id]
            // A suffix is added only when counts were given and this id has one, giving for
            // example "Name (6)". Ids missing from the map show the bare name.
            if (count != null && !sportCounts.isNullOrEmpty()) {
                chipText = "$chipText ($count)"
            }
            chip.text = chipText
            // An icon resource of 0 means the chip has no icon.
            chip.chipIcon = if (sportCategory.icon != 0) {
                chip.context.getDrawable(sportCategory.icon)
            } else null
            chip.isClickable = true
            chip.isCheckable = true
            chip.iconStartPadding = chip.context.resources.getDimension(R.dimen.space_8)
            chip.isFocusable = true
            chip.isCheckedIconVisible = false
            // Checks only the chip at selectedChipIndex. If the index is outside the list, no chip
            // is checked and no callback fires.
            chip.isChecked = index == selectedChipIndex
            chipGroup.addView(chip)
        }
    }
}
