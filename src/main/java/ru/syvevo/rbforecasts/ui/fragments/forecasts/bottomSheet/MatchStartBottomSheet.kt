/*
 * A bottom sheet for choosing which forecasts to show: all, today or tomorrow. newInstance stores
 * the current choice in the fragment arguments, and initView reads it back and ticks the matching
 * check. Each row then reports its choice through onCheckedDate, moves the tick to itself and
 * closes the sheet, while the cancel button reports through onCancelCLick instead.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts.bottomSheet

import android.os.Build
import androidx.core.os.bundleOf
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetDialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.MatchStartDateBottomLayoutBinding

class MatchStartBottomSheet : BottomSheetDialogFragmentBase<MatchStartDateBottomLayoutBinding>() {

    override val binding: MatchStartDateBottomLayoutBinding by viewBinding(
        FragmentInflateViewBinder(MatchStartDateBottomLayoutBinding::class.java)::bind
    )

    var onCheckedDate: (ForecastsDate) -> Unit = {}
    var onCancelCLick: () -> Unit = {}

    override fun initView() {
        setStyle(STYLE_NORMAL, theme)
        // From API 33 the typed getParcelable is used, and on earlier versions the deprecated one
        // with a safe cast. Missing arguments, a missing key or a value of the wrong type all fall
        // back to TODAY.
        val input = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_FORECASTS_DATE, ForecastsDate::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(ARG_FORECASTS_DATE) as? ForecastsDate
            }
        } ?: ForecastsDate.TODAY

        with(binding) {
            when (input) {
                ForecastsDate.ALL_FORECASTS -> {
                    allForecastsCheck.isChecked = true
                }

                ForecastsDate.TODAY -> {
                    todayCheck.isChecked = true
                }

                ForecastsDate.TOMORROW -> {
                    tomorrowCheck.isChecked = true
                }
            }
            todayForecasts.setOnClickListener {
                // The callback fires before the checks change and the sheet closes. The other two
                // checks are cleared by hand so that only one stays ticked.
                onCheckedDate(ForecastsDate.TODAY)
                todayCheck.isChecked = true
                allForecastsCheck.isChecked = false
                tomorrowCheck.isChecked = false
                dismiss()
            }
            tomorrowForecasts.setOnClickListener {
                onCheckedDate(ForecastsDate.TOMORROW)
                tomorrowCheck.isChecked = true
                allForecastsCheck.isChecked = false
                todayCheck.isChecked = false
                dismiss()
            }
            allForecasts.setOnClickListener {
                onCheckedDate(ForecastsDate.ALL_FORECASTS)
                allForecastsCheck.isChecked = true
                tomorrowCheck.isChecked = false
                todayCheck.isChecked = false
                dismiss()
            }
            cancelBtn.setOnClickListener {
                onCancelCLick()
                // This closes the sheet through the dialog itself, so if dialog is null the call
                // does nothing.
                dialog?.dismiss()
            }
        }
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    companion object {

        /**
         * The key written in newInstance and read back in initView.
         */
        private const val ARG_FORECASTS_DATE = "forecastsDate"

        fun newInstance(currentDate: ForecastsDate): MatchStartBottomSheet {
            return MatchStartBottomSheet().apply {
                arguments = bundleOf(ARG_FORECASTS_DATE to currentDate)
            }
        }
    }
}
