/*
 * Shows the final update step, which starts installing the downloaded package file and then closes
 * itself. newInstance puts the File in the arguments, and initView reads it back. If a file is
 * present, initView calls clearReminderTimer, hands the file to InstallUtils, waits DELAY_1000 and
 * then dismisses. onResume sizes the window each time the dialog returns to the foreground.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog.steps

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.DELAY_1000
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.InstallUtils
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.LayoutAppUpdaterStep3Binding

class AppUpdaterStep3Dialog : DialogFragmentBase<LayoutAppUpdaterStep3Binding>() {
    override val binding: LayoutAppUpdaterStep3Binding by viewBinding(FragmentInflateViewBinder(LayoutAppUpdaterStep3Binding::class.java)::bind)
    /**
     * Share of the screen width the dialog takes, so a 1080 px wide screen gives a 972 px wide
     * dialog.
     */
    private val dialogWithPercent: Float = 0.9f
    /**
     * Runs only when a file was passed, just before the install starts; by default it does
     * nothing.
     */
    var clearReminderTimer: (() -> Unit) = {}

    companion object {
        const val TAG = "AppUpdaterStep3Dialog"

        private const val ARGS_FILE_STEP_THREE = "argsFileStep3"

        fun newInstance(data: File): AppUpdaterStep3Dialog {
            val fragment = AppUpdaterStep3Dialog()
            val bundle = Bundle()
            bundle.putSerializable(ARGS_FILE_STEP_THREE, data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        val width = resources.displayMetrics.widthPixels
        dialog?.window?.setLayout((width * dialogWithPercent).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initView() {
        val data = arguments?.let {
            // API 33 and later use the typed overload; older versions cast instead, giving null
            // when the key is missing or holds something else.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARGS_FILE_STEP_THREE, File::class.java)
            } else {
                @Suppress("DEPRECATION") it.getSerializable(ARGS_FILE_STEP_THREE) as? File
            }
        }
        // Back presses and outside touches cannot close the dialog while the installer opens.
        this.isCancelable = false
        lifecycleScope.launch {
            data?.let {
                clearReminderTimer.invoke()
                InstallUtils.installApk(context, data)
            }
            // Give the installer a moment to open before closing the dialog
            delay(DELAY_1000)
            // Dismissing after the state is saved would commit a fragment transaction too late, so
            // it is skipped.
            if (!isStateSaved) {
                dismiss()
            }
        }
    }

}
