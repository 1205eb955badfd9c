/*
 * A confirmation dialog for deleting something. It runs allowClicked and closes when the user
 * agrees, and only closes when the user declines. Each time it resumes, it resizes its window to
 * 80% of the screen width and centres it.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogDeleteBinding

class DeleteDialog: DialogFragmentBase<DialogDeleteBinding>() {

    override val binding by viewBinding(
        FragmentInflateViewBinder(DialogDeleteBinding::class.java)::bind
    )

    private val dialogWithPercent = 0.8f

    companion object {
        fun newInstance(): DeleteDialog {
            return DeleteDialog()
        }
    }

    /**
     * Set by the caller before showing. The default does nothing, so if it is unset the allow
     * button only dismisses.
     */
    var allowClicked: () -> Unit = {}

    override fun onResume() {
        super.onResume()
        val displayMetrics = resources.displayMetrics
        // For example, a 1080 px wide display gives 864 px, and toInt drops any fraction.
        val width = (displayMetrics.widthPixels * dialogWithPercent).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // With a transparent window background, only the layout's own background shows around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initView() {
        binding.allowBtn.setOnClick {
            allowClicked()
            // The callback runs before dismiss, so it still sees an attached dialog.
            dismiss()
        }
        binding.dontAllowBtn.setOnClickListener { dismiss() }
    }
}
