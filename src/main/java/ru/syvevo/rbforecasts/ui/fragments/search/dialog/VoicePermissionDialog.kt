/*
 * Shows a centered dialog with an allow and a don't-allow button. The host assigns allowClicked
 * before showing it. Allow runs that callback and then closes the dialog, while don't-allow only
 * closes it. The window size and background are set again on every resume.
 */
package ru.syvevo.rbforecasts.ui.fragments.search.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogVoicePermissonBinding

class VoicePermissionDialog : DialogFragmentBase<DialogVoicePermissonBinding>() {
    companion object {
        fun newInstance(): VoicePermissionDialog {
            return VoicePermissionDialog()
        }
    }

    override val binding: DialogVoicePermissonBinding by viewBinding(
        createMethod = FragmentInflateViewBinder(DialogVoicePermissonBinding::class.java)::bind,
    )

    /**
     * This is the fraction of screen width the dialog takes. For example, a 1080 px wide screen
     * gives (1080 * 0.8).toInt() = 864 px.
     */
    private val dialogWithPercent = 0.8f

    /**
     * It defaults to a no-op, so pressing allow without a host callback just dismisses the dialog.
     */
    var allowClicked: () -> Unit = {}

    override fun onResume() {
        super.onResume()
        val width = (resources.displayMetrics.widthPixels * dialogWithPercent).toInt()
        // The height follows the content and only the width is fixed.
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // A transparent drawable replaces the default window background, so only the inflated
        // layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initView() {
        with(binding) {
            allowBtn.setOnClick {
                // The callback runs before dismiss, so the host reacts while the dialog is still
                // attached.
                allowClicked.invoke()
                dismiss()
            }
            dontAllowBtn.setOnClickListener {
                dismiss()
            }
        }
    }
}
