/*
 * Custom layout that inflates a chip group and fills it with checkable chips: one "all" entry,
 * then one for each category from Constants.interests whose id appears in the given tabs. A chip
 * takes its category's colors when checked and goes back to gray when unchecked, and each check
 * passes that category to onSportTypeClicked. The chips and newList share one index order, so
 * setChipsActive and selectedChipIndex refer to positions in that list. initChips must run before
 * setChipsActive has any chips to act on.
 */
package ru.syvevo.rbforecasts.customviews.contests

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ContestsLabelViewLayoutBinding
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.SportCategory

class ContestsLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned during init, so it can be used as soon as the view is constructed.
     */
    lateinit var binding: ContestsLabelViewLayoutBinding
    /**
     * Categories in chip order. It starts as a copy of Constants.interests and is replaced on each
     * initChips call.
     */
    private var newList = Constants.interests.toMutableList()

    /**
     * Defaults to a no-op. It also fires inside initChips for the chip at selectedChipIndex,
     * because that chip is checked after its listener is attached.
     */
    var onSportTypeClicked: ((SportCategory) -> Unit) = {}

    init {
        inflateView()
    }

    private fun inflateView() {
        val inflater = LayoutInflater.from(context)
        // Inflates without attaching, then adds the root as a child of this layout.
        binding = ContestsLabelViewLayoutBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    fun initChips(sportTabs: List<Int>, selectedChipIndex: Int) {
        val sportsChipGroup = binding.sportsChipGroup
        // Clears earlier chips and the list so that repeated calls don't add duplicates.
        sportsChipGroup.removeAllViews()
        newList = mutableListOf()

        val list = Constants.interests.toMutableList()

        // The "all" entry has icon 0, so no icon is set for it further down.
        newList.add(0, SportCategory(0, 0, R.string.all, R.color.black_100, R.color.gray, emptyList()))

        // Order follows Constants.interests, not sportTabs. For example, with interests ordered
        // [1, 2, 3] and sportTabs [3, 1], newList becomes [all, 1, 3]. Ids that are missing from
        // interests are skipped, and an id repeated in sportTabs adds its category twice.
        list.forEach {item ->
            sportTabs.forEach {id ->
                if (item.id == id) {
                    newList.add(item)
                }
            }
        }

        newList.forEachIndexed { index, sportCategory ->

            val chip = Chip(sportsChipGroup.context).apply {
                text = context.getString(sportCategory.name)

                // Checked applies the category's text, icon tint and background colors and then
                // notifies. Unchecked falls back to the gray palette.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        onSportTypeClicked(sportCategory)
                        setTextColor(
                            context.resources.getColor(
                                sportCategory.textColor,
                                null
                            )
                        )
                        chipIconTint =
                            context.resources.getColorStateList(
                                sportCategory.textColor,
                                null
                            )
                        setChipBackgroundColorResource(sportCategory.backColor)


                    } else {
                        if (!this.isChecked) {
                            chipIconTint =
                                context.resources.getColorStateList(
                                    R.color.gray_600,
                                    null
                                )
                            setTextColor(
                                context.resources.getColor(
                                    R.color.gray_600,
                                    null
                                )
                            )
                            setChipBackgroundColorResource(R.color.gray_90)
                        } else return@setOnCheckedChangeListener
                    }
                }
                // Default unchecked background. The block below replaces it when "all" is the
                // selected chip.
                setChipBackgroundColorResource(R.color.gray_90)

                if (selectedChipIndex == 0 && index == 0) {
                    this.setTextColor(
                        context.resources.getColor(
                            sportCategory.textColor,
                            null
                        )
                    )
                    this.chipIconTint =
                        context.resources.getColorStateList(
                            sportCategory.textColor,
                            null
                        )
                    this.setChipBackgroundColorResource(sportCategory.backColor)
                }

                // ChipGroup tracks chips by view id, so each chip needs a unique one.
                id = View.generateViewId()

                if (sportCategory.icon != 0) {
                    chipIcon = context.getDrawable(sportCategory.icon)
                }
                isClickable = true
                isCheckable = true
                iconStartPadding = resources.getDimension(R.dimen.space_16)
                isFocusable = true
                isCheckedIconVisible = false
                // Set after the listener is attached and before the chip joins the group. As a
                // result, the selected chip is styled and reported right away. A selectedChipIndex
                // outside the list checks no chip.
                isChecked = index == selectedChipIndex
                text = context.getString(sportCategory.name)

                shapeAppearanceModel = ShapeAppearanceModel()
                    .toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, resources.getDimension(R.dimen.space_8))
                    .build()
            }
            sportsChipGroup.addView(chip)
        }
    }

    /**
     * Only checks the chip at indexActive and never unchecks any chip itself. An index outside the
     * list changes nothing.
     */
    fun setChipsActive(indexActive: Int) {
        val sportsChipGroup = binding.sportsChipGroup
        sportsChipGroup.children.forEachIndexed { index, view ->
            if (view is Chip) {
                if (indexActive == index) {
                    view.isChecked = true
                }
            }
        }
    }
}
