/*
 * A two-button confirmation dialog. The allow button runs the host-supplied allowClicked callback
 * and then closes the dialog, while the other button only closes it. Each time it resumes, its
 * window is sized to 80% of the screen width, centred, and given a transparent background so only
 * the layout's own drawing shows.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogExitAccountBinding

class ExitDialog : DialogFragmentBase<DialogExitAccountBinding>() {

    companion object {
        fun newInstance() : ExitDialog {
            return ExitDialog()
        }
    }

    override val binding: DialogExitAccountBinding by viewBinding(
        FragmentInflateViewBinder(DialogExitAccountBinding::class.java)::bind
    )

    private val dialogWithPercent = 0.8f

    /**
     * The host sets this callback after creating the dialog. It defaults to a no-op, so if it is
     * left unset, allow just dismisses. It is a plain field, so a dialog that the system recreates
     * gets the no-op again.
     */
    var allowClicked: () -> Unit = {}

    override fun onResume() {
        super.onResume()
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // Example: a 1080-pixel-wide screen gives 864 pixels, and toInt drops any fraction.
        val dialogWidth = (screenWidth * dialogWithPercent).toInt()
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initView() {
        with(binding) {
            allowBtn.setOnClick {
                allowClicked.invoke()
                dismiss()
            }

            dontAllowBtn.setOnClickListener {
                dismiss()
            }
        }
    }
}
