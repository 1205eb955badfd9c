/*
 * Shows a bottom sheet with an approve button and a more button, and reports the result to the
 * host through assignable callbacks. Each button runs its callback and then dismisses the sheet.
 * On dismiss, changeDialogVisibility receives whether approval happened. Once shown, the sheet
 * fills the screen height and opens fully expanded.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetDialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.ContestPersonalDataBottomSheetBinding

class ContestPresonalDataBottomSheet :
    BottomSheetDialogFragmentBase<ContestPersonalDataBottomSheetBinding>() {

    override val binding by viewBinding(
        FragmentInflateViewBinder(ContestPersonalDataBottomSheetBinding::class.java)::bind
    )

    /**
     * Only the approve button sets this to true, and nothing clears it, so dismissing by back,
     * swipe or the more button reports false unless approval came first.
     */
    var apr: Boolean = false
    /**
     * These callbacks default to no-ops, so the host must assign them before showing the sheet or
     * its clicks reach nothing.
     */
    var changeDialogVisibility: (Boolean) -> Unit = {}
    var approvedClick: () -> Unit = {}
    var personalDataClick: () -> Unit = {}

    companion object {
        fun newInstance(): ContestPresonalDataBottomSheet {
            return ContestPresonalDataBottomSheet()
        }
    }

    override fun initView() {
        setStyle(STYLE_NORMAL, theme)
        binding.appruvedlBtn.setOnClickListener {
            // This is set before dismiss so that onDismiss passes true.
            apr = true
            approvedClick.invoke()
            dismiss()
        }

        binding.moreBtn.setOnClickListener {
            personalDataClick.invoke()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            setupFullHeight()
        }
        return dialog
    }

    private fun setupFullHeight() {
        dialog?.let { dialog ->
            val bottomSheet =
                dialog.findViewById<FrameLayout>(ru.syvevo.rbforecasts.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                val displayMetrics = resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels
                val layoutParams = it.layoutParams
                // The height equals the display height in pixels, e.g. 2400 on a screen 2400
                // pixels tall. With fit-to-contents off and collapse skipped, the sheet opens at
                // that full height.
                layoutParams?.height = screenHeight
                it.layoutParams = layoutParams
                behavior.isFitToContents = false
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        changeDialogVisibility.invoke(apr)
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
