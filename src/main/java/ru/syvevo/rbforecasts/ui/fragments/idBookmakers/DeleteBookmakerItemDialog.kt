/*
 * Shows a confirmation dialog before a bookmaker login is deleted. newInstance packs the company
 * name, login and id into the arguments, and initView fills the two messages from them. The
 * caller-set clicked lambda runs only when the delete button is pressed, just before the dialog is
 * dismissed; the close text dismisses without calling it. Each onResume resizes the window to 80
 * percent of the screen width, centred on a transparent background.
 */
package ru.syvevo.rbforecasts.ui.fragments.idBookmakers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.DialogDeleteBookmakerIdBinding

class DeleteBookmakerItemDialog :
    DialogFragmentBase<DialogDeleteBookmakerIdBinding>() {
    companion object {
        const val TAG = "DeleteBookmakerItemDialog"

        const val COMPANY_NAME = "COMPANY_NAME"
        const val LOGIN = "LOGIN"
        const val ID = "ID"

        fun newInstance(
            companyName: String,
            login: String,
            idBookmaker: Long,
        ): DeleteBookmakerItemDialog =
            DeleteBookmakerItemDialog().apply {
                arguments = Bundle().apply {
                    putString(COMPANY_NAME, companyName)
                    putString(LOGIN, login)
                    putLong(ID, idBookmaker)
                }
            }
    }

    override val binding: DialogDeleteBookmakerIdBinding by viewBinding(FragmentInflateViewBinder(
        DialogDeleteBookmakerIdBinding::class.java)::bind
    )
    /**
     * The default does nothing, so the caller has to assign this before the user confirms. It is a
     * plain field and is not stored in the arguments Bundle.
     */
    var clicked: () -> Unit = { }

    private val dialogWithPercent = 0.8f
    override fun onResume() {
        super.onResume()
        resources.displayMetrics.let {
            // For example, a screen 1080 pixels wide gives 864.0, which toInt truncates to 864.
            val dialogWidth = it.widthPixels * dialogWithPercent
            dialog?.window?.setLayout(dialogWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.window?.setGravity(Gravity.CENTER)
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT) // Make background transparent
            )
        }
    }

    override fun initView() {
        // If the company name is missing, toString on the null result inserts the text "null"
        // instead of failing.
        binding.textMessage1.text = getString(
            R.string.delete_bookmaker_id_label,
            arguments?.getString(COMPANY_NAME).toString()
        )
        binding.textMessage2.text = arguments?.getString(LOGIN)
        binding.apply {
            deleteBookmaker.setOnClickListener {
                clicked()
                dismiss()
            }
            textClose.setOnClickListener {
                dismiss()
            }
        }
    }

}
