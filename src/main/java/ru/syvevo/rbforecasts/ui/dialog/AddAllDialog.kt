/*
 * Shows a one-button dialog that reports its closing through the assignable close callback. The
 * button runs close, sets closeCalled and dismisses, so the later onDestroyView does not call
 * close a second time. A teardown that skips the button still calls close once, unless the
 * activity is only recreating for a configuration change.
 */
package ru.syvevo.rbforecasts.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogAddAllBinding

class AddAllDialog : DialogFragmentBase<DialogAddAllBinding>() {

    override val binding: DialogAddAllBinding by viewBinding(FragmentInflateViewBinder(DialogAddAllBinding::class.java)::bind)

    /**
     * Fraction of screen width given to the window: on a 1080-pixel-wide display the dialog is 864
     * pixels wide.
     */
    private val dialogWithPercent = 0.8f
    var close: () -> Unit = {}
    private var closeCalled = false

    companion object {
        fun newInstance() = AddAllDialog()
    }

    override fun initView() {
        binding.close.setOnClickListener {
            close()
            closeCalled = true
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        // Reapplied on every resume, so a new screen width after rotation resizes the window.
        dialog?.window?.setLayout((width * dialogWithPercent).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A rotation destroys the view while the activity recreates, so close and dismiss are
        // skipped and the dialog survives.
        if (activity?.isChangingConfigurations != true) {
            if (!closeCalled) close()
            dismiss()
        }
    }
}
