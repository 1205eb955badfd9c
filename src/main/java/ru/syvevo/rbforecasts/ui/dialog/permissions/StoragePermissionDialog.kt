/*
 * Shows a centred dialog asking for storage access. The allow button runs the caller-set
 * allowClicked callback and then closes the dialog, while the other button only closes it.
 */
package ru.syvevo.rbforecasts.ui.dialog.permissions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogStoragePermissonBinding

class StoragePermissionDialog : DialogFragmentBase<DialogStoragePermissonBinding>() {

    override val binding: DialogStoragePermissonBinding by viewBinding(
        createMethod = FragmentInflateViewBinder(DialogStoragePermissonBinding::class.java)::bind
    )

    /**
     * The host sets this before showing the dialog, and it defaults to doing nothing. A fragment
     * that the system recreates starts again with this empty default.
     */
    var allowClicked: () -> Unit = {}

    private val dialogWithPercent = 0.8f


    override fun onResume() {
        super.onResume()
        val displayMetrics = resources.displayMetrics
        // The width is 80% of the screen, so a 1080 px screen gives 864 px. This is done in
        // onResume because the dialog window exists by then.
        val width = (displayMetrics.widthPixels * dialogWithPercent).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initView() {
        binding.let {
            it.allowBtn.setOnClick {
                allowClicked()
                dismiss()
            }
            it.dontAllowBtn.setOnClickListener {
                dismiss()
            }
        }
    }
}
