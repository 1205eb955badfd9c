/*
 * Bottom sheet that lets the user switch the forecast list between the ALL and ACTUAL filters.
 * newInstance stores the current status in the arguments, and initView reads it back to pre-check
 * the matching box. Tapping either option logs an analytics event through the view model, passes
 * the choice to onFilterStateChanged, updates both check boxes and dismisses the sheet. The host
 * has to set the callback before the user can tap an option.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.forecastsRange

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.ForecastsRangeBottomLayoutBinding

class ForecastsActiveFilterBottomSheet :
    BottomSheetFragmentBaseMVVM<
            ForecastsActiveFilterBottomViewModel,
            ForecastsRangeBottomLayoutBinding
            >() {

    override val viewModel: ForecastsActiveFilterBottomViewModel by viewModel()
    override val binding: ForecastsRangeBottomLayoutBinding by viewBinding(
        FragmentInflateViewBinder(ForecastsRangeBottomLayoutBinding::class.java)::bind
    )

    // The default does nothing, so a choice made before the host sets this is logged but not
    // reported.
    var onFilterStateChanged: (FilterStatus) -> Unit = {}

    // The var already produces a JVM setter with this name and signature, so the explicit function
    // is renamed to avoid a clash.
    @JvmName("setOnFilterStateChangedBlock")
    fun setOnFilterStateChanged(onFilterStateChanged: (FilterStatus) -> Unit) {
        this.onFilterStateChanged = onFilterStateChanged
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun initView() {
        setStyle(STYLE_NORMAL, theme)

        // Falls back to ACTUAL when there are no arguments or no FilterStatus is found under the
        // key.
        val status = arguments?.let { args ->
            // The typed getParcelable overload is only available from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_FILTER_STATUS, FilterStatus::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_FILTER_STATUS) as? FilterStatus
            }
        }?: FilterStatus.ACTUAL

        // ALL pre-checks currentMonthCheck and ACTUAL pre-checks previousMonthCheck; the click
        // handlers below keep the same mapping.
        when (status) {

            FilterStatus.ALL -> binding.currentMonthCheck.isChecked = true
            FilterStatus.ACTUAL -> binding.previousMonthCheck.isChecked = true
        }
    }
    override fun initListeners() {
        binding.anyForecastsContainer.setOnClickListener {
            viewModel.logEvent("interaction", mapOf(
                "firebase_screen" to "tipster",
                "sender" to "filter_tips",
                "section" to "all",
                "form_action" to "click"
            ))
            // The callback fires before the boxes change and the sheet closes; both boxes are set,
            // so only one stays checked.
            onFilterStateChanged(FilterStatus.ALL)
            binding.currentMonthCheck.isChecked = true
            binding.previousMonthCheck.isChecked = false
            dismiss()
        }

        binding.actualForecastsContainer.setOnClickListener {
            viewModel.logEvent("interaction", mapOf(
                "firebase_screen" to "tipster",
                "sender" to "filter_tips",
                "section" to "actual",
                "form_action" to "click"
            ))
            onFilterStateChanged(FilterStatus.ACTUAL)
            binding.previousMonthCheck.isChecked = true
            binding.currentMonthCheck.isChecked = false
            dismiss()
        }

        // Closes the dialog without logging or invoking onFilterStateChanged.
        binding.cancelBtn.setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun collectFlows() {}

    companion object {

        private const val ARG_FILTER_STATUS = "currentStatus"

        /**
         * Stores the status as a Parcelable under ARG_FILTER_STATUS, which initView reads back.
         */
        fun newInstance(currentState: FilterStatus): ForecastsActiveFilterBottomSheet {
            return ForecastsActiveFilterBottomSheet().apply {
                arguments = bundleOf(ARG_FILTER_STATUS to currentState)
            }
        }
    }
}
