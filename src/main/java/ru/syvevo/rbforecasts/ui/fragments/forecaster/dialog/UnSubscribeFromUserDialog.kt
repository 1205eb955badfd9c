/*
 * Shows a centered confirmation dialog whose two buttons run caller-supplied callbacks and then
 * close it, so callers set allowClicked and cancelClicked before the buttons are tapped.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogUnsubscribeFromUserBinding

class UnSubscribeFromUserDialog : DialogFragmentBase<DialogUnsubscribeFromUserBinding>() {
    override val binding by viewBinding(FragmentInflateViewBinder(DialogUnsubscribeFromUserBinding::class.java)::bind)

    /**
     * Share of the screen width given to the dialog, e.g. a 1080 px wide screen yields 864 px.
     */
    private val dialogWithPercent = 0.8f

    /**
     * Defaults to a no-op, so tapping a button before a handler is assigned only dismisses the
     * dialog.
     */
    var allowClicked: () -> Unit = {}

    var cancelClicked: () -> Unit = {}

    /**
     * Sizing is applied on resume, once the dialog window exists; height wraps the content and the
     * default window background is replaced by a transparent one.
     */
    override fun onResume() {
        super.onResume()
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        dialog?.window?.setLayout((width * dialogWithPercent).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initView() {
        with(binding) {
            // Each button invokes its callback before dismiss, so the handler runs while the
            // dialog is still shown.
            allowBtn.setOnClick {
                allowClicked.invoke()
                dismiss()
            }
            dontAllowBtn.setOnClickListener {
                cancelClicked.invoke()
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance() = UnSubscribeFromUserDialog()
    }
}
