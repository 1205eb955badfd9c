/*
 * Shows a three-page rating screen (all, experts, cappers) with tabs, chips for the current month,
 * last month and the month before that, and a date-range picker that chooses the period shown.
 * Chip and picker choices go to the view model through changeFilter or the changeDateTime methods.
 * Flows from the view model come back here and are forwarded to the child pages as fragment
 * results on childFragmentManager, with one request key per page. The app bar offset is saved in
 * onDestroyView and restored in the next initView, so it survives view recreation.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.base

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentForecasterRatingBinding
import ru.syvevo.rbforecasts.extensions.getAppBarOffset
import ru.syvevo.rbforecasts.extensions.getMonthBeforeLastMonthNameInRussian
import ru.syvevo.rbforecasts.extensions.getPreviousMonthNameInRussian
import ru.syvevo.rbforecasts.extensions.setAppBarOffset
import ru.syvevo.rbforecasts.extensions.styleByCountTabs
import ru.syvevo.rbforecasts.extensions.toDateFormatShort
import ru.syvevo.rbforecasts.ui.fragments.forecasterrating.model.CalendarFilter
import ru.syvevo.rbforecasts.ui.fragments.forecasterrating.model.SelectedMonth
import java.util.Calendar
import java.util.Date

class ForecasterRatingFragment :
    FragmentBaseNCMVVM<ForecasterRatingViewModel, FragmentForecasterRatingBinding>() {

    override val viewModel by viewModel<ForecasterRatingViewModel>()
    override val binding: FragmentForecasterRatingBinding by viewBinding(
        FragmentInflateViewBinder(
            FragmentForecasterRatingBinding::class.java
        )::bind
    )

    /**
     * Navigation arguments; only userId is used, and it is handed to the page adapter.
     */
    private val args: ForecasterRatingFragmentArgs by navArgs()

    /**
     * Held on the fragment rather than the view, so it outlives the binding. It is 0 until the
     * first onDestroyView stores a real offset.
     */
    private var appBarOffset = 0

    /**
     * Nullable because it is only created in initView; itemCount falls back to 0 while it is null.
     */
    private var ratingPagerAdapter: ForecasterRatingPageAdapter? = null

    override fun initView() {
        with(binding) {
            // The toolbar's first item leaves the screen through the view model instead of
            // navigating directly.
            expertsToolbar.setOnFirstItemClickListener {
                viewModel.popBackStack()
            }
            // Main pager adapter
            ratingPagerAdapter = ForecasterRatingPageAdapter(
                childFragmentManager, viewLifecycleOwner.lifecycle, args.userId
            )

            viewpagerMain.adapter = ratingPagerAdapter

            tabsMain.styleByCountTabs(ratingPagerAdapter?.itemCount ?: 0)

            // The mediator calls this block for each tab when attach() runs. The position 0 branch
            // also sends the stored period to the "all" page, so that page gets data during setup
            // even before any tab-selection event.
            TabLayoutMediator(tabsMain, viewpagerMain) { tab, position ->
                tab.text =
                    when (position) {
                        0 -> {
                            sendSelectedDataToChild(0)
                            context?.getString(R.string.all)
                        }
                        1 -> context?.getString(R.string.experts)
                        else -> context?.getString(R.string.cappers)
                    }
            }.attach()

            // Records the tab in the view model so that updatePage later refreshes the right page,
            // then pushes the stored period to the newly selected page. Positions other than 0 to
            // 2 are ignored.
            tabsMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab?.position) {
                        0 -> {
                            viewModel.selectedTabPosition = 0
                            sendSelectedDataToChild(0)
                        }
                        1 -> {
                            viewModel.selectedTabPosition = 1
                            sendSelectedDataToChild(1)
                        }
                        2 -> {
                            viewModel.selectedTabPosition = 2
                            sendSelectedDataToChild(2)
                        }
                        else -> {}
                    }
                }

                // Reselecting or leaving a tab needs no action; only onTabSelected pushes data.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
            })

            // Month labels are computed from the current date each time the view is built, so they
            // roll over to the new months with the calendar.
            lastMonthChip.text = Calendar.getInstance().getPreviousMonthNameInRussian()

            beforeLastMonthTimeChip.text = Calendar.getInstance().getMonthBeforeLastMonthNameInRussian()

            // On a first creation this applies 0; after a view recreation it restores the offset
            // captured in onDestroyView.
            appBar.setAppBarOffset(appBarOffset)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stored so that the next initView can put the app bar back where the user left it.
        appBarOffset = binding.appBar.getAppBarOffset()
    }

    override fun initListeners() {
        // Child pages ask this fragment to open the range picker by posting "changePeriodFromTab".
        // getBoolean returns false for a missing key, so a bundle without any of the three flags
        // opens nothing.
        childFragmentManager.setFragmentResultListener(
            "changePeriodFromTab",
            viewLifecycleOwner
        ) { _, bundle ->
            val isCappersSelected = bundle.getBoolean("changePeriodAllCappers")
            val isExpertsSelected = bundle.getBoolean("changePeriodAllExperts")
            val isAllSelected = bundle.getBoolean("changePeriodAllForecasters")

            if (isAllSelected || isExpertsSelected || isCappersSelected) setPeriod()
        }

        with(binding) {
            calendarIconChip.setOnClickListener {
                setPeriod()
            }

            // Clearing the custom range empties and shrinks the calendar chip, then makes the
            // current-month chip checkable and checked again.
            calendarIconChip.setOnCloseIconClickListener {
                calendarIconChip.text = null
                calendarIconChip.isCloseIconVisible = false
                calendarIconChip.setPadding(0, 0, 0, 0)
                currentMonthChip.isCheckable = true
                currentMonthChip.isChecked = true
            }

            // Only the first checked id is read; the group is treated as holding a single
            // selection.
            dateItems.setOnCheckedStateChangeListener { _, checkedId ->
                val selectedChip = checkedId.first()

                // Picking any month chip turns the calendar chip back into a bare, uncheckable
                // icon, so an old custom-range label does not stay on screen.
                if (selectedChip != calendarIconChip.id) {
                    calendarIconChip.isCheckable = false
                    calendarIconChip.text = null
                    calendarIconChip.isCloseIconVisible = false
                    calendarIconChip.setPadding(0, 0, 0, 0)
                }

                if (selectedChip == binding.currentMonthChip.id) {
                    // The current pager item is passed along so the view model applies the filter
                    // to the page that is showing.
                    viewModel.changeFilter(CalendarFilter.CurrentMonth, viewpagerMain.currentItem)
                }

                if (selectedChip == binding.lastMonthChip.id) {
                    viewModel.changeFilter(CalendarFilter.LastMonth, viewpagerMain.currentItem)
                }

                if (selectedChip == binding.beforeLastMonthTimeChip.id) {
                    viewModel.changeFilter(CalendarFilter.BeforeLastMonth, viewpagerMain.currentItem)
                }
            }
        }
    }

    /**
     * Builds a range picker bounded by calendarConstraints and shows it on the activity's fragment
     * manager. The result is applied only through the positive-button listener.
     */
    private fun setPeriod() {
        with(binding) {
            val picker =
                MaterialDatePicker.Builder.dateRangePicker()
                    .setTitleText("Выбор даты")
                    .setTheme(R.style.MyDatePickerTheme)
                    .setCalendarConstraints(calendarConstraints())
                    .build()

            picker.show(requireActivity().supportFragmentManager, "DatePicker")

            // The selection pair holds epoch milliseconds. Integer division drops the millisecond
            // part, e.g. 1700000000123 becomes "1700000000". The target method is chosen by the
            // current pager item, and any other index sends nothing.
            picker.addOnPositiveButtonClickListener {
                // Dates are passed to the view model in seconds
                when (binding.viewpagerMain.currentItem) {
                    0 -> {
                        viewModel.changeDateTimeAll(
                            (it.first / 1000).toString(),
                            (it.second / 1000).toString()
                        )
                    }
                    1 -> {
                        viewModel.changeDateTimeExperts(
                            (it.first / 1000).toString(),
                            (it.second / 1000).toString()
                        )
                    }
                    2 -> {
                        viewModel.changeDateTimeCappers(
                            (it.first / 1000).toString(),
                            (it.second / 1000).toString()
                        )
                    }
                }

                // After sending the range, the calendar chip becomes the checked chip, labelled
                // with both dates, in blue text, with a close icon that lets the user clear it.
                calendarIconChip.isCheckable = true
                calendarIconChip.isChecked = true
                calendarIconChip.text = getString(
                    R.string.from_to_date,
                    it.first.toDateFormatShort(),
                    it.second.toDateFormatShort()
                )
                context?.let { context ->
                    calendarIconChip.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                }
                calendarIconChip.closeIconTint = null
                calendarIconChip.isCloseIconVisible = true
            }

            // Dismissing or cancelling changes nothing, so the previous chip selection and period
            // stay in place.
            picker.addOnNegativeButtonClickListener {
            }

            picker.addOnCancelListener {
            }
        }
    }

    // Constraints for range picker
    private fun calendarConstraints(): CalendarConstraints {
        val today = Date()

        // allOf below accepts a day only if every validator accepts it. Together these two allow
        // only days from this fixed epoch-millisecond point up to the current moment.
        val forward: CalendarConstraints.DateValidator = DateValidatorPointForward.from(1672544987000L)

        val backward: CalendarConstraints.DateValidator = DateValidatorPointBackward.before(today.time)

        val validators = ArrayList<CalendarConstraints.DateValidator>()
        validators.add(forward)
        validators.add(backward)

        val composite = CompositeDateValidator.allOf(validators)
        return CalendarConstraints.Builder().setValidator(composite).build()
    }

    /**
     * Each of the four collectors runs in the view lifecycle scope. flowWithLifecycle stops
     * collection while the view is below STARTED and restarts it afterwards, and the scope ends
     * with the view. Null emissions are skipped.
     */
    override fun collectFlows() {
        val navigateToExpertsChild = viewModel.navigateToExpertsChild
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // A non-null period from the view model is relayed to the experts page under its
                // own request key.
                navigateToExpertsChild.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { period ->
                    if (period == null) return@collect

                    childFragmentManager.setFragmentResult(
                        "passDateToExpertsKey",
                        bundleOf("passDateExp" to period)
                    )
                }
            }
        }

        val navigateToCappersChild = viewModel.navigateToCappersChild
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Same relay for the cappers page, with its own request and bundle keys.
                navigateToCappersChild.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { period ->
                    if (period == null) return@collect

                    childFragmentManager.setFragmentResult(
                        "passDateToCappersKey",
                        bundleOf("passDateCappers" to period)
                    )
                }
            }
        }

        val navigateToAllChild = viewModel.navigateToAllChild
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Same relay for the "all" page.
                navigateToAllChild.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { period ->
                    if (period == null) return@collect

                    childFragmentManager.setFragmentResult(
                        "passDateToAllKey",
                        bundleOf("passDateAll" to period)
                    )
                }
            }
        }

        val updatePage = viewModel.updatePage
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Refreshes the page stored in selectedTabPosition, not viewpagerMain.currentItem.
                // The two can differ only if a page becomes current without onTabSelected running.
                updatePage.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { update ->
                    if (update == null) return@collect

                    when (viewModel.selectedTabPosition) {
                        0 -> {
                            sendSelectedDataToChild(0)
                        }
                        1 -> {
                            sendSelectedDataToChild(1)
                        }
                        2 -> {
                            sendSelectedDataToChild(2)
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the view model's passedStartDate and passedEndDate in a SelectedMonth for the given
     * page. FragmentManager keeps a result until a listener for its key is registered, and a newer
     * result with the same key replaces the older one. Positions outside 0 to 2 send nothing.
     */
    private fun sendSelectedDataToChild(position: Int) {
        when (position) {
            0 -> {
                childFragmentManager.setFragmentResult(
                    "passAllKey",
                    bundleOf("childAll" to SelectedMonth(viewModel.passedStartDate, viewModel.passedEndDate))
                )
            }
            1 -> {
                childFragmentManager.setFragmentResult(
                    "passExpertKey",
                    bundleOf(
                        "childExpert" to
                            SelectedMonth(viewModel.passedStartDate, viewModel.passedEndDate)
                    )
                )
            }
            2 -> {
                childFragmentManager.setFragmentResult(
                    "passCapperKey",
                    bundleOf(
                        "childCapper" to
                            SelectedMonth(viewModel.passedStartDate, viewModel.passedEndDate)
                    )
                )
            }
        }
    }
}
