/*
 * Bottom sheet for picking the feedback sort order. newInstance stores the current order in the
 * arguments, and initView reads it back to tick the matching row. Each row click reports its order
 * through onCheckedDate, leaves only its own check ticked and closes the sheet. Cancel calls
 * onCancelCLick instead.
 */
package ru.syvevo.rbforecasts.ui.fragments.feedbacks.bottomSheet

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetDialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FeedbackSortLayoutBinding

/**
 * Дилалог сортировки отзывом.
 * При открытии указаваем начальную сортировку.
 */
internal class FeedbacksSortBottomSheetDialog() : BottomSheetDialogFragmentBase<FeedbackSortLayoutBinding>() {

    override val binding: FeedbackSortLayoutBinding by viewBinding(
        FragmentInflateViewBinder(FeedbackSortLayoutBinding::class.java)
    )

    /**
     * Set by the caller before a row is clicked; the default does nothing, so an unset callback
     * drops the choice.
     */
    var onCheckedDate: (FeedbacksSortDate) -> Unit = {}

    /**
     * Called only from the cancel button; defaults to a no-op.
     */
    var onCancelCLick: () -> Unit = {}

    override fun initView() = with (binding) {
        setStyle(DialogFragment.STYLE_NORMAL, theme)

        // Missing arguments or a value of another type fall back to POPULAR, so the sheet always
        // opens with one row ticked.
        val currentValue = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(
                    ARG_FEEDBACKS_SORT_DATE,
                    FeedbacksSortDate::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_FEEDBACKS_SORT_DATE) as? FeedbacksSortDate
            }
        } ?: FeedbacksSortDate.POPULAR

        when (currentValue) {
            FeedbacksSortDate.RATDESC -> ratingDeskCheck.isChecked = true
            FeedbacksSortDate.RATASC -> ratingAskCheck.isChecked = true
            FeedbacksSortDate.NEW -> newCheck.isChecked = true
            FeedbacksSortDate.POPULAR -> popularCheck.isChecked = true
        }

        // The callback fires before the checks change and before dismiss, so the caller gets the
        // choice even though the sheet closes at once.
        newSort.setOnClickListener {
            onCheckedDate(FeedbacksSortDate.NEW)
            newCheck.isChecked = true
            popularCheck.isChecked = false
            ratingAskCheck.isChecked = false
            ratingDeskCheck.isChecked = false
            dismiss()
        }

        popularSort.setOnClickListener {
            onCheckedDate(FeedbacksSortDate.POPULAR)
            popularCheck.isChecked = true
            newCheck.isChecked = false
            ratingAskCheck.isChecked = false
            ratingDeskCheck.isChecked = false
            dismiss()
        }

        ratingAsk.setOnClickListener {
            onCheckedDate(FeedbacksSortDate.RATASC)
            ratingAskCheck.isChecked = true
            ratingDeskCheck.isChecked = false
            popularCheck.isChecked = false
            newCheck.isChecked = false
            dismiss()
        }

        ratingDesk.setOnClickListener {
            onCheckedDate(FeedbacksSortDate.RATDESC)
            popularCheck.isChecked = false
            ratingDeskCheck.isChecked = true
            newCheck.isChecked = false
            ratingAskCheck.isChecked = false
            dismiss()
        }

        cancelBtn.setOnClickListener {
            onCancelCLick()
            dialog?.dismiss()
        }

        // Gives the with block a Unit result to match initView's expression body.
        return@with
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    companion object {

        private const val ARG_FEEDBACKS_SORT_DATE = "feedbacksSortDate"

        /**
         * Use this rather than the bare constructor so initView finds the starting order; bundleOf
         * can store the value because FeedbacksSortDate is Parcelable.
         */
        fun newInstance(currentDate: FeedbacksSortDate): FeedbacksSortBottomSheetDialog = FeedbacksSortBottomSheetDialog().apply {
            arguments = bundleOf(ARG_FEEDBACKS_SORT_DATE to currentDate)
        }
    }
}
