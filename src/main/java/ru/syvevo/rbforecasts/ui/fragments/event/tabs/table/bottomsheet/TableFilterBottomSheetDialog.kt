/*
 * Shows a bottom sheet where the user picks one of three table views. newInstance puts the current
 * choice into the fragment arguments; initView reads it back, ticks the matching check box and
 * wires each row so that a tap reports the choice through onCheckedData, ticks only that row and
 * closes the sheet. The caller assigns the callbacks on the instance after creating it.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.bottomsheet

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetDialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.TableFilterLayoutBinding

class TableFilterBottomSheetDialog : BottomSheetDialogFragmentBase<TableFilterLayoutBinding>() {

    override val binding: TableFilterLayoutBinding by viewBinding(
        createMethod = FragmentInflateViewBinder(TableFilterLayoutBinding::class.java)::bind
    )

    /**
     * Both callbacks default to doing nothing and live only on this instance, so a sheet that the
     * system rebuilds from its arguments comes back with the defaults.
     */
    var onCheckedData: (TableTypeFilterData) -> Unit = {}
    var onCancelCLick: () -> Unit = {}

    companion object {

        private const val ARG_TABLE_FILTER_DATA = "tableFilterData"

        fun newInstance(currentFilter: TableTypeFilterData): TableFilterBottomSheetDialog {
            val dialog = TableFilterBottomSheetDialog()
            dialog.arguments = bundleOf(
                ARG_TABLE_FILTER_DATA to currentFilter
            )
            return dialog
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun initView() {

        setStyle(STYLE_NORMAL, theme)

        // Falls back to SHORT when there are no arguments, when the key is absent, or when the
        // stored value is not a TableTypeFilterData; from API 33 the typed getParcelable is used,
        // and below it the deprecated form with a safe cast.
        val chosenFilter = arguments?.let { bundle ->
            /**
             * get data from arguments bundle
             */
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_TABLE_FILTER_DATA, TableTypeFilterData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(ARG_TABLE_FILTER_DATA) as? TableTypeFilterData
            }
            data ?: TableTypeFilterData.SHORT
        } ?: TableTypeFilterData.SHORT

        /**
         * Set chosen filter
         */
        when (chosenFilter) {
            TableTypeFilterData.SHORT -> {
                binding.shortCheck.isChecked = true
            }

            TableTypeFilterData.COMPLETE -> {
                binding.completeCheck.isChecked = true
            }

            TableTypeFilterData.FORM -> {
                binding.formCheck.isChecked = true
            }
        }

        with(binding) {

            shortContainer.setOnClickListener {
                // The choice is reported before the sheet is dismissed, so the callback runs while
                // the dialog is still showing.
                onCheckedData(TableTypeFilterData.SHORT)
                shortCheck.isChecked = true
                completeCheck.isChecked = false
                formCheck.isChecked = false
                dismiss()
            }

            completeContainer.setOnClickListener {
                onCheckedData(TableTypeFilterData.COMPLETE)
                shortCheck.isChecked = false
                completeCheck.isChecked = true
                formCheck.isChecked = false
                dismiss()
            }

            formContainer.setOnClickListener {
                onCheckedData(TableTypeFilterData.FORM)
                shortCheck.isChecked = false
                completeCheck.isChecked = false
                formCheck.isChecked = true
                dismiss()
            }

        }
    }
}
