/*
 * Bottom sheet offering an optional update to a version string. newInstance stores the string
 * under VERSION, and initView reads it back into the message. The show listener forces the sheet
 * fully expanded. Each button runs its caller-assigned callback and then dismisses: update through
 * updateClicked, later through setTimerForUpdate.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetDialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.LayoutUpdateAppBinding

class AppUpdaterDialog : BottomSheetDialogFragmentBase<LayoutUpdateAppBinding>() {

    override val binding: LayoutUpdateAppBinding by viewBinding(FragmentInflateViewBinder(LayoutUpdateAppBinding::class.java)::bind)

    /**
     * Both callbacks default to no-ops and are plain fields, not arguments. The caller must assign
     * them on the instance it shows.
     */
    var updateClicked: () -> Unit = {}
    var setTimerForUpdate: () -> Unit = {}

    companion object {

        const val TAG = "AppUpdaterDialog"
        const val VERSION = "VERSION"

        fun newInstance(version: String) = AppUpdaterDialog().also {
            val args = Bundle()
            args.putString(VERSION, version)
            it.arguments = args
        }
    }

    /**
     * The listener is registered here so it is in place before the dialog is shown. dialog!!
     * assumes the fragment runs as a dialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Open the bottom sheet fully expanded
        dialog!!.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the Material frame holding the sheet content, and its
            // BottomSheetBehavior controls the sheet's state.
            val outerView =
                bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(outerView).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return binding.root
    }

    override fun initView() {
        setStyle(DialogFragment.STYLE_NORMAL, theme)
        // A missing argument becomes an empty string, so the message still formats with an empty
        // version.
        val version = arguments?.getString(VERSION).orEmpty()

        binding.textMessage.text = getString(R.string.new_app_version_available, version)

        binding.buttonUpdate.setOnClick {
            updateClicked()
            dismiss()
        }

        binding.textLater.setOnClickListener {
            setTimerForUpdate()
            dismiss()
        }
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

}
