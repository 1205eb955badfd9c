/*
 * Lets the user pick a month and a year in a dialog and hands the choice back as a
 * CalendarFilter.CustomCalendar. onCreate turns the incoming filter into two list indexes, and
 * onViewCreated uses them to label the month and year tabs, so that order must hold. One
 * CalendarFilterAdapter serves both tabs: the checked tab decides which list it shows and which
 * index a tap updates. Submit writes the indexes back into the filter, calls submit and closes the
 * dialog; cancel just closes it.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import java.time.LocalDateTime
import java.util.Calendar

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogCalendarFilterBinding
import ru.syvevo.rbforecasts.extensions.getMonthNamesInRussian
import ru.syvevo.rbforecasts.extensions.getYearsListStartingFrom2023
import ru.syvevo.rbforecasts.ui.fragments.forecasterrating.model.CalendarFilter

class CalendarFilterDialog : DialogFragment() {
    private val binding by viewBinding(FragmentInflateViewBinder(DialogCalendarFilterBinding::class.java)::bind)
    /**
     * Share of the screen width the dialog takes, applied in onResume.
     */
    private val dialogWithPercent = 0.8f
    private val currentDateTime = LocalDateTime.now()
    private val adapter = CalendarFilterAdapter()
    private val monthList = Calendar.getInstance().getMonthNamesInRussian()
    private val yearList = getYearsListStartingFrom2023()
    private var monthSelected = -1
    private var yearSelected = -1
    private lateinit var calendarFilter: CalendarFilter.CustomCalendar
    var submit: (CalendarFilter.CustomCalendar) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
    }

    private fun initArgs() {
        val input = arguments?.getSerializable(CALENDAR_FILTER_DIALOG_INPUT_MODEL)
            ?: CalendarFilter.CustomCalendar(currentDateTime.year, currentDateTime.monthValue - 1)
        calendarFilter = input as CalendarFilter.CustomCalendar
        // Stored as an index into yearList, which starts at 2023, and reversed on submit: a filter
        // year of 2023 gives index 0.
        yearSelected = calendarFilter.year - 2023
        // The month is a zero-based index into monthList, as ForecasterRatingViewModel passes it
        // to monthToTimestamp, and it is written back unchanged on submit.
        monthSelected = calendarFilter.month
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
    }

    private fun initViews() {
        binding.listRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.listRv.adapter = adapter
        // Both indexes are already set here because initArgs ran in onCreate.
        binding.monthTitle.text = monthList[monthSelected]
        binding.yearTitle.text = yearList[yearSelected]
    }

    private fun initListener() {
        binding.submitBtn.setOnClickListener {
            // Turns the index back into a year, e.g. index 2 gives 2025; calendarFilter itself is
            // changed and then passed to submit.
            calendarFilter.year = 2023 + yearSelected
            calendarFilter.month = monthSelected
            submit(calendarFilter)
            dismiss()
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        // Swaps the adapter's list with the tab and passes the stored index, so the current choice
        // keeps its tick.
        binding.tabsRv.setOnCheckedChangeListener { _, idx ->
            if (idx == binding.monthTitle.id) {
                adapter.setData(monthList, monthSelected)
            } else if (idx == binding.yearTitle.id) {
                adapter.setData(yearList, yearSelected)
            }
        }
        // Set after the listener is registered, so the change fires it and the month list is
        // loaded when the dialog opens.
        binding.monthTitle.isChecked = true
        // The checked tab decides which index a tap updates; tapping the third row on the year tab
        // sets yearSelected to 2.
        adapter.itemClick = {
            if (binding.monthTitle.isChecked) {
                monthSelected = it
                binding.monthTitle.text = monthList[it]
            } else {
                yearSelected = it
                binding.yearTitle.text = yearList[it]
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The dialog's window exists by this point. A 1080 px wide screen gives an 864 px wide
        // dialog with the fixed space_480 height.
        val width = resources.displayMetrics.widthPixels
        context?.resources?.let {
            val height = it.getDimension(R.dimen.space_480).toInt()
            dialog?.window?.setLayout((width * dialogWithPercent).toInt(), height)
        }
        // A transparent window background lets only the layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        const val TAG = "CalendarFilterDialog"
        private const val CALENDAR_FILTER_DIALOG_RESULT = "calendarFilterDialogResult"
        private const val CALENDAR_FILTER_DIALOG_INPUT_MODEL = "calendarFilterDialogInputModel"

        /**
         * A null filter puts nothing into the arguments, so initArgs falls back to the current
         * month; the callback is stored as a field on the new instance.
         */
        fun newInstance(
            filter: CalendarFilter?,
            sub: (CalendarFilter.CustomCalendar) -> Unit
        ): CalendarFilterDialog {
            return CalendarFilterDialog().apply {
                val bk = Bundle().apply {
                    filter?.let {
                        putSerializable(
                            CALENDAR_FILTER_DIALOG_INPUT_MODEL,
                            it
                        )
                    }
                }
                submit = sub
                arguments = bk
            }
        }
    }

}
