/*
 * Shows a contest's terms and conditions in a bottom sheet dialog that opens fully expanded.
 * newInstance stores the TermsAndConditions in the arguments, and initView reads them back and
 * hands their terms to the content view. Links tapped in that content are opened with an
 * ACTION_VIEW intent. When the dialog is shown it is stretched to the screen height, and on
 * dismissal the changeDialogVisibility hook lets the host react.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout

import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetBehavior

import ru.syvevo.domain.model.contests.TermsAndConditions
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetDialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.ContestInfoBottomSheetBinding

class ContestInfoBottomSheet : BottomSheetDialogFragmentBase<ContestInfoBottomSheetBinding>() {

    override val binding: ContestInfoBottomSheetBinding by viewBinding(
        FragmentInflateViewBinder(ContestInfoBottomSheetBinding::class.java)::bind
    )

    /**
     * Set by the host and run after every dismissal. It defaults to a no-op, so a host that never
     * sets it gets no notice.
     */
    var changeDialogVisibility: () -> Unit = {}

    override fun initView() {
        setStyle(STYLE_NORMAL, theme)
        // API 33 and later use the typed getParcelable; older versions use the deprecated untyped
        // call with a safe cast. A missing bundle, a missing key or a wrong type leaves terms
        // null, and setData then receives null.
        val terms = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(TERMS, TermsAndConditions::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(TERMS) as? TermsAndConditions
            }
        }
        binding.content.setData(terms?.terms)
        setContentViewListeners()
        binding.cancelBtn.setOnClickListener { dismiss() }
    }

    private fun setContentViewListeners() {
        // If no app can handle ACTION_VIEW for the URL, ActivityNotFoundException is thrown and
        // swallowed, so the tap does nothing instead of crashing.
        binding.content.openUrlInBrowser = { url ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (_: ActivityNotFoundException) {
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Height is adjusted in the show listener because the sheet container only exists in the
        // dialog's view tree once the dialog is shown.
        dialog.setOnShowListener {
            setupFullHeight()
        }
        return dialog
    }

    private fun setupFullHeight() {
        // design_bottom_sheet is the Material library's id for the sheet container. If it is not
        // found, the sheet keeps its default height.
        val bottomSheet =
            dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val windowHeight = resources.displayMetrics.heightPixels
            val layoutParams = bottomSheet.layoutParams
            // Full display height, together with isFitToContents false and skipCollapsed, makes
            // the sheet open expanded and skip the collapsed state when dragged down.
            layoutParams?.height = windowHeight
            bottomSheet.layoutParams = layoutParams
            behavior.isFitToContents = false
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // super runs first, so the dialog is already dismissed when the host hook fires.
        changeDialogVisibility()
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    companion object {
        private const val TERMS = "terms"

        fun newInstance(
            terms: TermsAndConditions
        ): ContestInfoBottomSheet = ContestInfoBottomSheet().apply {
            arguments = bundleOf(
                TERMS to terms
            )
        }
    }
}
