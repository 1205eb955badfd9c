/*
 * A confirmation dialog for deleting a photo. When the user agrees it runs the allowClicked hook
 * and then closes, and declining only closes it. On every resume, its window is made 80% of the
 * display width, wraps its height and is centred.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogPhotoDeleteBinding

class DeletePhotoDialog: DialogFragmentBase<DialogPhotoDeleteBinding>() {

    override val binding by viewBinding(
        FragmentInflateViewBinder(DialogPhotoDeleteBinding::class.java)::bind
    )

    private val dialogWithPercent = 0.8f

    companion object {
        fun newInstance(): DeletePhotoDialog {
            return DeletePhotoDialog()
        }
    }

    /**
     * Replaced by the caller before showing. With the empty default, the allow button only closes
     * the dialog.
     */
    var allowClicked: () -> Unit = {}

    override fun onResume() {
        super.onResume()
        val displayMetrics = resources.displayMetrics
        // For example, a 720 px wide display gives 576 px, truncated to a whole pixel.
        val width = (displayMetrics.widthPixels * dialogWithPercent).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // Clearing the window background leaves only the layout's own drawable visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initView() {
        binding.allowBtn.setOnClick {
            // The callback runs first, then the dialog closes.
            allowClicked()
            dismiss()
        }
        binding.dontAllowBtn.setOnClickListener { dismiss() }
    }
}
