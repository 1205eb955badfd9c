/*
 * Shows four sort options for bonuses in a bottom sheet and reports the user's pick through a
 * callback. newInstance stores the current choice as a Parcelable in the fragment arguments.
 * initView reads that choice back, falling back to ACTUAL when it is absent, checks the matching
 * box and wires one click listener per row. Each row tells the owner through onCheckedDate and
 * then closes the sheet. The callbacks are plain vars with no-op defaults, so the owner assigns
 * them after creating the sheet; until then, taps only update the boxes and dismiss.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.sorting

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetDialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.BonusSortLayoutBinding

class BonusesSortBottomSheetDialog : BottomSheetDialogFragmentBase<BonusSortLayoutBinding>() {
    override val binding by viewBinding(FragmentInflateViewBinder(BonusSortLayoutBinding::class.java))

    /**
     * Receives the selected sort before the sheet dismisses itself.
     */
    var onCheckedDate:(BonusesSortDate) -> Unit = {}

    var onCancelCLick: () -> Unit = {}

    companion object {
        private const val ARG_BONUSES_SORT_DATE: String = "bonusesSortDate"

        /**
         * Passing the choice through arguments rather than a field lets it survive the fragment
         * being recreated, because Android restores arguments.
         */
        fun newInstance(currentDate: BonusesSortDate): BonusesSortBottomSheetDialog {
            val args = bundleOf(ARG_BONUSES_SORT_DATE to currentDate)
            val fragment = BonusesSortBottomSheetDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // The style uses the theme returned by getTheme below.
        setStyle(DialogFragment.STYLE_NORMAL, theme)
        // The typed getParcelable overload is only available from API 33
        val currentDate = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_BONUSES_SORT_DATE, BonusesSortDate::class.java)
            } else {
                // The untyped call returns any Parcelable stored under the key, and the as? cast
                // turns a value of another type into null, so the elvis below falls back to
                // ACTUAL.
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_BONUSES_SORT_DATE) as? BonusesSortDate
            }
        } ?: BonusesSortDate.ACTUAL

        with(binding) {
            // Only the matching box is checked here, and the other three keep the state they have
            // in the layout.
            when(currentDate) {
                BonusesSortDate.ACTUAL -> {
                    actualCheck.isChecked = true
                }

                BonusesSortDate.HOT -> {
                    hotSortCheck.isChecked = true
                }

                BonusesSortDate.SUMDESC -> {
                    descCheck.isChecked = true
                }

                BonusesSortDate.SUMASC -> {
                    ascCheck.isChecked = true
                }
            }

            // Each option row follows the same order: it notifies the callback, checks its own
            // box, clears the other three and then dismisses.
            hotSort.setOnClickListener {
                onCheckedDate(BonusesSortDate.HOT)

                hotSortCheck.isChecked = true
                actualCheck.isChecked = false
                descCheck.isChecked = false
                ascCheck.isChecked = false

                dismiss()
            }

            actual.setOnClickListener {
                onCheckedDate(BonusesSortDate.ACTUAL)

                actualCheck.isChecked = true
                descCheck.isChecked = false
                hotSortCheck.isChecked = false
                ascCheck.isChecked = false

                dismiss()
            }

            ascSort.setOnClickListener {
                onCheckedDate(BonusesSortDate.SUMASC)

                ascCheck.isChecked = true
                actualCheck.isChecked = false
                hotSortCheck.isChecked = false
                descCheck.isChecked = false

                dismiss()
            }

            descSort.setOnClickListener {
                onCheckedDate(BonusesSortDate.SUMDESC)

                actualCheck.isChecked = false
                hotSortCheck.isChecked = false
                descCheck.isChecked = true
                ascCheck.isChecked = false
                dismiss()
            }

            // Cancel closes the sheet through the nullable dialog, so nothing happens when no
            // dialog exists.
            cancelBtn.setOnClickListener {
                onCancelCLick()
                dialog?.dismiss()
            }
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme
}
