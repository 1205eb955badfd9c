/*
 * Shows a confirm-or-close dialog whose outcomes reach the host through two assignable callbacks:
 * clicked for the ok button and close for the close button. onDestroyView calls close for any
 * teardown that did not come from the close button, except when the activity is changing
 * configuration. Because the ok path leaves closeCalled false, pressing ok runs clicked and then
 * close as the view is destroyed.
 */
package ru.syvevo.rbforecasts.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogAddNotAllBinding

class AddNotAllDialog : DialogFragmentBase<DialogAddNotAllBinding>() {

    override val binding: DialogAddNotAllBinding by viewBinding(FragmentInflateViewBinder(DialogAddNotAllBinding::class.java)::bind)

    /**
     * On a 1080-pixel-wide screen this gives a window 864 pixels wide.
     */
    private val dialogWithPercent = 0.8f

    var close: () -> Unit = {}
    var clicked: () -> Unit = {}
    private var closeCalled = false

    companion object {
        fun newInstance() = AddNotAllDialog()
    }

    override fun initView() {
        binding.ok.setOnClickListener {
            clicked()
            dismiss()
        }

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
        dialog?.window?.setLayout((width * dialogWithPercent).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unlike AddAllDialog, this does not call dismiss itself.
        if (activity?.isChangingConfigurations != true && !closeCalled) close()
    }
}
