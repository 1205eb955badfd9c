/*
 * Full-screen dialog that holds the user until they update. It cannot be cancelled by back press
 * or outside touch, and its one button only runs the caller-assigned forceUpdate callback, so what
 * follows is up to whoever shows it.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog.steps

import android.app.Dialog
import android.os.Bundle
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.ForceUpdateDialogBinding

class AppForceUpdaterDialog : DialogFragmentBase<ForceUpdateDialogBinding>() {

    override val binding: ForceUpdateDialogBinding by viewBinding(FragmentInflateViewBinder(ForceUpdateDialogBinding::class.java)::bind)

    /**
     * Defaults to a no-op. It must be set on the shown instance, or a tap does nothing.
     */
    var forceUpdate: () -> Unit = {}

    companion object {

        const val TAG = "AppForceUpdaterDialog"

        fun newInstance() = AppForceUpdaterDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setStatusBarColor(android.graphics.Color.WHITE)
        return dialog
    }

    override fun initView() {
        setCancelable(false)

        binding.updateRb.setOnClickListener {
            forceUpdate()
        }
    }

    override fun getTheme() = R.style.FullScreenDialog

}
