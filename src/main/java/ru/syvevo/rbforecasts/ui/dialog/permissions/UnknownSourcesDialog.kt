/*
 * Shows a centred dialog about installing from unknown sources. The open button runs the
 * caller-set openClicked callback and then closes the dialog, while cancel only closes it. Hosts
 * create it through newInstance and can pass TAG when showing it.
 */
package ru.syvevo.rbforecasts.ui.dialog.permissions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogUnknownSourcesBinding

class UnknownSourcesDialog : DialogFragmentBase<DialogUnknownSourcesBinding>() {

    override val binding: DialogUnknownSourcesBinding by viewBinding(
        createMethod = FragmentInflateViewBinder(DialogUnknownSourcesBinding::class.java)::bind
    )

    private val dialogWithPercent = 0.8f

    /**
     * This defaults to a no-op. A fragment that the system recreates gets the default back, so the
     * host has to set the callback again.
     */
    var openClicked: () -> Unit = {}

    companion object {
        const val TAG = "UnknownSourcesDialog"

        fun newInstance(): UnknownSourcesDialog = UnknownSourcesDialog()
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = resources.displayMetrics
        // The same 80% width applies here, so a 720 px screen gives 576 px, and the height wraps
        // the content.
        val width = (displayMetrics.widthPixels * dialogWithPercent).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initView() {
        binding.let {
            it.openBtn.setOnClick {
                openClicked()
                dismiss()
            }
            it.cancelBtn.setOnClickListener {
                dismiss()
            }
        }
    }

}
