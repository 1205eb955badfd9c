/*
 * A bottom sheet for picking which matches to show: today, tomorrow or all. newInstance stores the
 * current choice in the fragment arguments. initView reads that choice back, checks the matching
 * box and wires each row to report its value through onCheckedDate and then close the sheet. The
 * host must assign onCheckedDate and onCancelCLick before the user taps, because both default to
 * no-ops.
 */
package ru.syvevo.rbforecasts.ui.fragments.events.bottomSheet

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetDialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.MatchStartDateEventsBottomLayoutBinding
import ru.syvevo.rbforecasts.ui.fragments.events.EventsDate

class MatchStartEventsBottomSheetDialog : BottomSheetDialogFragmentBase<MatchStartDateEventsBottomLayoutBinding>() {

    override val binding by viewBinding(
        FragmentInflateViewBinder(MatchStartDateEventsBottomLayoutBinding::class.java)::bind
    )

    var onCheckedDate: (EventsDate) -> Unit = {}
    var onCancelCLick: () -> Unit = {}

    override fun initView() {
        setStyle(STYLE_NORMAL, theme)
        // On API 33 and above the typed getParcelable is used. Older versions use the untyped call
        // with a safe cast, so a value of the wrong type becomes null. Missing arguments, a
        // missing key or a failed cast all fall back to TODAY.
        val currentDate = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_EVENTS_DATE, EventsDate::class.java)
            } else {
                @Suppress("DEPRECATION") (it.getParcelable<Parcelable>(ARG_EVENTS_DATE) as? EventsDate)
            }
        } ?: EventsDate.TODAY
        // Only the box for the passed date is set here. The other boxes keep whatever state the
        // layout gives them.
        when(currentDate) {
            EventsDate.TOMORROW -> binding.tomorrowCheck.isChecked = true
            EventsDate.TODAY -> binding.todayCheck.isChecked = true
            EventsDate.ALL -> binding.allForecastsCheck.isChecked = true
        }
        // Each row reports its date first, then sets its own check and clears the other two so
        // only one stays checked, then dismisses.
        binding.todayForecasts.setOnClickListener {
            onCheckedDate.invoke(EventsDate.TODAY)
            binding.todayCheck.setChecked(true)
            binding.allForecastsCheck.isChecked = false
            binding.tomorrowCheck.isChecked = false
            dismiss()
        }
        binding.tomorrowForecasts.setOnClickListener {
            onCheckedDate.invoke(EventsDate.TOMORROW)
            binding.tomorrowCheck.setChecked(true)
            binding.allForecastsCheck.isChecked = false
            binding.todayCheck.isChecked = false
            dismiss()
        }
        binding.allForecasts.setOnClickListener {
            onCheckedDate.invoke(EventsDate.ALL)
            binding.allForecastsCheck.setChecked(true)
            binding.tomorrowCheck.isChecked = false
            binding.todayCheck.isChecked = false
            dismiss()
        }
        // Cancel closes the sheet through the underlying dialog and reports no date.
        binding.cancelBtn.setOnClickListener {
            onCancelCLick.invoke()
            dialog?.dismiss()
        }
    }

    /**
     * Supplies the theme that setStyle uses at the top of initView.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    companion object {
        private const val ARG_EVENTS_DATE = "eventsDate"
        /**
         * The date goes into arguments rather than a field, so Android restores it when it
         * re-creates the fragment.
         */
        fun newInstance(currentDate: EventsDate) =
            MatchStartEventsBottomSheetDialog().apply {
                arguments = bundleOf(
                    ARG_EVENTS_DATE to currentDate
                )
            }
    }
}
