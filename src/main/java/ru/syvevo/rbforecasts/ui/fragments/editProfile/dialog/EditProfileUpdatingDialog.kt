/*
 * A status dialog shown while the profile is updating. It has no callback and wires no buttons, so
 * it does nothing beyond displaying its layout. On each resume it sizes its window to 80% of the
 * display width, wraps the height to the content, centres the window and makes the window
 * background transparent.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import ru.syvevo.rbforecasts.appbase.pages.DialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.EditProfileUpdatingDialogBinding

class EditProfileUpdatingDialog: DialogFragmentBase<EditProfileUpdatingDialogBinding>() {

    override val binding by viewBinding(
        FragmentInflateViewBinder(EditProfileUpdatingDialogBinding::class.java)::bind
    )

    private val dialogWithPercent = 0.8f

    companion object {
        fun newInstance(): EditProfileUpdatingDialog {
            return EditProfileUpdatingDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = resources.displayMetrics
        // For example, a 1440 px wide display yields 1152 px.
        val width = (displayMetrics.widthPixels * dialogWithPercent).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Left empty because the layout has no controls to wire.
     */
    override fun initView() { }
}
