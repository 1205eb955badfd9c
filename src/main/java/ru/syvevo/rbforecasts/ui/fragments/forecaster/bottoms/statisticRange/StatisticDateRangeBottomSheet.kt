/*
 * Shows a bottom sheet where the user picks one of three statistics periods and returns the choice
 * through a callback. newInstance stores the preselected StatsDate in the arguments. initView
 * reads it back, labels the two past-month rows and checks the matching box. Each row click logs
 * an analytics event, calls the callback, updates the boxes and dismisses the sheet. The view
 * model only forwards analytics events.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.statisticRange

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.ForecasterStatDateRangeBottomLayoutBinding
import ru.syvevo.rbforecasts.extensions.getMonthBeforeLastMonthNameInRussian
import ru.syvevo.rbforecasts.extensions.getPreviousMonthNameInRussian
import java.util.Calendar

class StatisticDateRangeBottomSheet : BottomSheetFragmentBaseMVVM<StatisticDateRangeViewModel, ForecasterStatDateRangeBottomLayoutBinding>() {

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override val viewModel: StatisticDateRangeViewModel by viewModel()
    override val binding: ForecasterStatDateRangeBottomLayoutBinding by viewBinding(
        FragmentInflateViewBinder(
            ForecasterStatDateRangeBottomLayoutBinding::class.java
        )::bind
    )

    /**
     * Selection callback, called with the chosen period before the boxes change and before
     * dismiss. The default does nothing, so a row click made before a listener is set only logs
     * and closes the sheet.
     */
    var onCheckedDate = { _: StatsDate -> }

    /**
     * The property's own setter already compiles to setOnCheckedDate taking a function, so this
     * method needs a different JVM name to avoid a signature clash. Both assign the same field.
     */
    @JvmName("setOnCheckedDateBlock")
    fun setOnCheckedDate(onCheckedDate: (StatsDate) -> Unit) {
        this.onCheckedDate = onCheckedDate
    }

    override fun initView() {
        setStyle(STYLE_NORMAL,theme)
        // The typed getParcelable overload only exists from API 33
        val currentDate = arguments?.let {
            // If there are no arguments, no key, or a value that is not a StatsDate, the elvis
            // below falls back to CURRENT_MONTH.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_CURRENT_DATE, StatsDate::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_CURRENT_DATE) as? StatsDate
            }
        } ?: StatsDate.CURRENT_MONTH

        // Records that the filter was shown. Row clicks log separate interaction events whose
        // section is current, last or before_last.
        viewModel.logEvent("section_selected", mapOf(Pair("sender", "filter_statistics"), Pair("form_action", "show")))

        // Each call takes a fresh Calendar for the present moment, so the labels follow the device
        // clock at setup time.
        val previousMonth = Calendar.getInstance().getPreviousMonthNameInRussian()
        val beforePreviousMonth = Calendar.getInstance().getMonthBeforeLastMonthNameInRussian()

        // context is null once the fragment is detached, and then the text is set to null rather
        // than a label.
        binding.previousMonth.text = context?.getString(R.string.for_date, previousMonth)
        binding.beforePrevMonth.text = context?.getString(R.string.for_date, beforePreviousMonth)

        // Only the box for the passed period is checked here, and the others keep the state the
        // layout gives them. For example, newInstance(StatsDate.PREVIOUS) turns previousMonthCheck
        // on.
        when (currentDate) {
            StatsDate.PREVIOUS -> {
                binding.previousMonthCheck.isChecked = true
            }
            StatsDate.BEFORE_PREVIOUS -> {
                binding.beforePrevCheck.isChecked = true
            }
            StatsDate.CURRENT_MONTH -> {
                binding.currentMonthCheck.isChecked = true
            }
        }
    }

    override fun initListeners() {
        // All three row handlers use the same order: log, notify the callback, leave exactly one
        // box checked, then dismiss.
        binding.currentMonthContainer.setOnClickListener {
            viewModel.logEvent("interaction", mapOf(Pair("firebase_screen", "tipster"), Pair("sender", "filter_statistics"), Pair("section", "current"), Pair("form_action", "click")))
            onCheckedDate(StatsDate.CURRENT_MONTH)
            with(binding) {
                currentMonthCheck.isChecked = true
                previousMonthCheck.isChecked = false
                beforePrevCheck.isChecked = false
            }
            dismiss()
        }
        binding.previousMonthContainer.setOnClickListener {
            viewModel.logEvent("interaction", mapOf(Pair("firebase_screen", "tipster"), Pair("sender", "filter_statistics"), Pair("section", "last"), Pair("form_action", "click")))
            onCheckedDate(StatsDate.PREVIOUS)
            with(binding) {
                currentMonthCheck.isChecked = false
                previousMonthCheck.isChecked = true
                beforePrevCheck.isChecked = false
            }
            dismiss()
        }
        binding.beforePrevMonthContainer.setOnClickListener {
            viewModel.logEvent("interaction", mapOf(Pair("firebase_screen", "tipster"), Pair("sender", "filter_statistics"), Pair("section", "before_last"), Pair("form_action", "click")))
            onCheckedDate(StatsDate.BEFORE_PREVIOUS)
            with(binding) {
                currentMonthCheck.isChecked = false
                previousMonthCheck.isChecked = false
                beforePrevCheck.isChecked = true
            }
            dismiss()
        }

        // Cancel closes the dialog without logging or calling onCheckedDate, so the caller
        // receives no new value.
        binding.cancelBtn.setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun collectFlows() {}

    companion object {
        private const val ARG_CURRENT_DATE = "currentDate"
        /**
         * The period travels as a Parcelable inside the arguments bundle, which initView reads
         * back.
         */
        fun newInstance(currentDate: StatsDate): StatisticDateRangeBottomSheet =
            StatisticDateRangeBottomSheet().apply {
                arguments = bundleOf(
                    ARG_CURRENT_DATE to currentDate
                )
            }
    }
}
