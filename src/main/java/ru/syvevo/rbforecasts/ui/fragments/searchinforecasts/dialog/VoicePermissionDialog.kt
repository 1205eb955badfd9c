/*
 * Asks the user whether to allow voice access. The allow button runs the allowClicked callback and
 * then dismisses the dialog, while the other button only dismisses it. The window is resized and
 * centred each time the dialog resumes.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchinforecasts.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogVoicePermissonBinding

class VoicePermissionDialog : DialogFragmentBase<DialogVoicePermissonBinding>() {

    override val binding by viewBinding(FragmentInflateViewBinder(DialogVoicePermissonBinding::class.java)::bind)

    var allowClicked:() -> Unit = {}

    companion object {
        fun newInstance() = VoicePermissionDialog()
    }

    override fun initView() {
        binding.allowBtn.setOnClick {
            allowClicked.invoke()
            dismiss()
        }
        binding.dontAllowBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Width is 80% of the screen width in pixels, so 1080 px gives 864, and the height wraps
        // the content; the window calls are null-safe because the dialog or its window may be
        // absent.
        val width = (resources.displayMetrics.widthPixels * dialogWithPercent).toInt()
        dialog?.window?.setLayout(width, WRAP_CONTENT);
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    private val dialogWithPercent: Float get() = 0.8f
}
