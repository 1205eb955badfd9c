/*
 * Shows a message dialog whose title and label travel in the fragment arguments, so they are still
 * there when the fragment is recreated. newInstance packs both strings under the TITLE and LABEL
 * keys, and initView reads them back into the two text views. The close button runs the assignable
 * clicked callback and then dismisses. onResume sizes the window to 80% of the screen width.
 */
package ru.syvevo.rbforecasts.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogAwsBinding

class AwsDialog : DialogFragmentBase<DialogAwsBinding>() {

    override val binding: DialogAwsBinding by viewBinding(FragmentInflateViewBinder(DialogAwsBinding::class.java)::bind)

    private val dialogWithPercent = 0.8f
    var clicked: () -> Unit = {}

    companion object {
        const val TAG = "AwsDialog"
        const val TITLE = "TITLE"
        const val LABEL = "LABEL"

        /**
         * Arguments must be set here, before the fragment is attached, so that initView can read
         * them.
         */
        fun newInstance(title: String, label: String): AwsDialog {
            val fragment = AwsDialog()
            val args = Bundle()
            args.putString(TITLE, title)
            args.putString(LABEL, label)
            fragment.arguments = args
            return fragment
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

    override fun initView() {
        // With no arguments or a missing key this gets null, and the text view shows empty text.
        binding.textMessage1.text = arguments?.getString(TITLE)
        binding.textMessage2.text = arguments?.getString(LABEL)
        // This is the only button, so clicked runs only here and never when the dialog is
        // dismissed in another way.
        binding.close.setOnClickListener {
            clicked()
            dismiss()
        }
    }
}
