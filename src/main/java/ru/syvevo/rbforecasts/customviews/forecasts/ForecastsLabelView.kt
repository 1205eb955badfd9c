/*
 * Shows a header with search and calendar icons, a row of sport chips and a tab strip of
 * tournaments. User actions are reported through lambda fields that the host assigns. A shimmer
 * runs from construction until initChips replaces it with chips. initChips uses selectedChipIndex
 * to pre-check a chip, and every chip state change records passedChipIndex. initTabLayout rebuilds
 * the tabs with a leading all-leagues entry and restores selectedTab. Only search, calendar, chip
 * and tab actions call back out.
 */
package ru.syvevo.rbforecasts.customviews.forecasts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import ru.syvevo.domain.model.forecast.UILeagueTypeModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ForecastsLabelViewLayoutBinding

class ForecastsLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    lateinit var binding: ForecastsLabelViewLayoutBinding
    /**
     * Read only when initChips builds chips; this view never writes it. The host must set it
     * before calling initChips for the right chip to start checked.
     */
    var selectedChipIndex: Int = 0
    /**
     * Read in initTabLayout and clamped to the tab range, so an out-of-range value selects the
     * last tab.
     */
    var selectedTab: Int = 0
    var onSearchIconClick: () -> Unit = {}
    var onCalendarIconClick: () -> Unit = {}
    var onSportTypeClicked: (UILeagueTypeModel, Int) -> Unit = { _, _ -> }
    var onTournamentTypeClicked: (UILeagueTypeModel, Int) -> Unit = { _, _ -> }
    /**
     * Called when a chip whose index differs from selectedChipIndex changes state, whether it is
     * checked or unchecked.
     */
    var clearSelectedTab: () -> Unit = {}
    /**
     * Written on every chip change, including unchecks, so it holds the index of the last chip
     * toggled.
     */
    var passedChipIndex: Int = 0

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = ForecastsLabelViewLayoutBinding.inflate(LayoutInflater.from(context), this)

        // The shimmer keeps running until initChips stops and hides it.
        binding.chipsShimmer.startShimmer()
        binding.searchItem.setOnClickListener {
            onSearchIconClick()
        }

        binding.calendarImg.setOnClickListener {
            onCalendarIconClick()
        }
    }

    fun initChips(
        sportTabs: List<UILeagueTypeModel>,
        accessToken: String
    ) {
        // Останавливаем шиммер и прячем его
        binding.chipsShimmer.stopShimmer()
        binding.chipsShimmer.isGone = true

        val chipGroup = binding.sportsChipGroup
        // Cleared first so that repeated calls replace the chips instead of adding to them.
        chipGroup.removeAllViews()
        val context = chipGroup.context

        val sportsItems = buildList {
            // The subscriptions chip (id -1) is added only when there are sports and the token is
            // non-empty. It shifts every sport one index up. With a token, the first sport sits at
            // index 1; without one, it sits at index 0.
            if (sportTabs.isNotEmpty() && accessToken.isNotEmpty()) {
                val subs = UILeagueTypeModel(
                    id = -1L,
                    title = context.getString(R.string.subscriptions),
                    apiName = context.getString(R.string.subscriptions)
                )
                add(subs)
            }
            addAll(sportTabs)
        }

        // Цвета
        val checkedTextColor = ContextCompat.getColor(context, R.color.blue_500)
        val uncheckedTextColor = ContextCompat.getColor(context, R.color.gray_600)
        val checkedIconTint = ContextCompat.getColorStateList(context, R.color.blue_500)
        val uncheckedIconTint = ContextCompat.getColorStateList(context, R.color.gray_600)

        // Applies the checked or unchecked colours. It is called at creation and again on every
        // state change.
        fun updateVisualState(chip: Chip, checked: Boolean) {
            if (checked) {
                chip.setTextColor(checkedTextColor)
                chip.setChipIconTint(checkedIconTint)
                chip.setChipBackgroundColorResource(R.color.blue_100)
            } else {
                chip.setTextColor(uncheckedTextColor)
                chip.setChipIconTint(uncheckedIconTint)
                chip.setChipBackgroundColorResource(R.color.gray_90)
            }
        }

        sportsItems.forEachIndexed { sportIndex, item ->

            val chip = Chip(context).apply {
                id = View.generateViewId()
                // apiName is preferred and title is the fallback. The subscriptions item sets both
                // to the same string.
                text = item.apiName.ifEmpty { item.title }
                isClickable = true
                isCheckable = true
                isFocusable = true
                isCheckedIconVisible = false

                iconStartPadding = context.resources.getDimension(R.dimen.space_8)

                // корректная начальная инициализация
                isChecked = sportIndex == selectedChipIndex
                // The initial state is applied before the listener is attached, so pre-checking a
                // chip fires no callbacks.
                updateVisualState(this, isChecked)
                setOnCheckedChangeListener { _, isChecked ->
                    passedChipIndex = sportIndex

                    // This runs before the checked test, so unchecking a non-selected chip also
                    // clears the tab.
                    if (selectedChipIndex != sportIndex) clearSelectedTab()
                    if (isChecked) {
                        // Index 0 is the subscriptions chip when it exists, otherwise the first
                        // sport. Either way, its tabs are hidden and cleared.
                        if (sportIndex == 0) {
                            binding.tabLayout.isGone = true
                            binding.tabLayout.removeAllTabs()
                        }
                        onSportTypeClicked(item, sportIndex)
                    }
                    updateVisualState(this, isChecked)
                }
            }
            chipGroup.addView(chip)
        }
    }

    /**
     * An empty list hides the strip and stops early, leaving no listener attached.
     */
    fun initTabLayout(tabs: List<UILeagueTypeModel>) {
        val tabLayout = binding.tabLayout
        // Снимем старые слушатели
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        if (tabs.isEmpty()) {
            tabLayout.isGone = true
            return
        } else {
            tabLayout.isVisible = true
        }
        // Полный список вкладок, включая фиктивную "Все лиги" в начале
        val preparedTabs = buildList {
            // This placeholder sits at position 0, so every real tournament's tab position is its
            // sorted index plus one.
            add(UILeagueTypeModel(id = 0L, title = tabLayout.context.getString(R.string.all_leagues)))
            addAll(tabs.sortedByDescending { it.icon })
        }
        // Наполняем вкладки
        preparedTabs.forEach { tab ->
            val title = if (tab.title.isNotEmpty()) tab.title else tab.apiName
            // A tab's title falls back to apiName when the title is empty.
            tabLayout.addTab(
                tabLayout.newTab().setCustomView(
                    SportTypeTabView(
                        context = tabLayout.context,
                        tabNameText = title,
                        tabIcon = tab.icon
                    )
                )
            )
        }
        // Восстанавливаем выделение
        tabLayout.getTabAt(selectedTab.coerceIn(0, preparedTabs.lastIndex))?.select()

        // Подпишемся ровно один раз
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The listener is added after the selection is restored, so restoring does not call
            // onTournamentTypeClicked. Positions index into preparedTabs, so position 0 passes the
            // id-0 all-leagues item. If selectedTab is 7 and there are 3 tournaments, lastIndex is
            // 3 and tab 3 is selected.
            override fun onTabSelected(tab: TabLayout.Tab) {
                preparedTabs.getOrNull(tab.position)?.let { tournamentType ->
                    onTournamentTypeClicked(tournamentType, tab.position)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Asks for a new layout pass after the strip's visibility or content changes.
        requestLayout()
    }

    /**
     * Swaps the whole calendar drawable rather than overlaying a separate badge view.
     */
    fun showCalendarBadge(show: Boolean) {
        if (show) {
            binding.calendarImg.setImageResource(R.drawable.ic_calendar_badge)
        } else {
            binding.calendarImg.setImageResource(R.drawable.ic_calendar)
        }
    }
}
