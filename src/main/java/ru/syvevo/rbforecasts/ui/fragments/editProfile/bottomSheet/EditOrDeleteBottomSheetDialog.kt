/*
 * A bottom sheet that offers edit, delete and cancel actions. The host sets onEditCLick and
 * onDeleteCLick after newInstance. Edit and delete run their callback and then dismiss the sheet,
 * while cancel only dismisses it.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetDialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentEditOrDeleteBottomBinding

class EditOrDeleteBottomSheetDialog :
    BottomSheetDialogFragmentBase<FragmentEditOrDeleteBottomBinding>() {
    override val binding: FragmentEditOrDeleteBottomBinding
        by viewBinding(this, FragmentInflateViewBinder(
            FragmentEditOrDeleteBottomBinding::class.java)::bind
        )

    /**
     * The defaults do nothing, so if the host sets no callback, tapping the action just closes the
     * sheet.
     */
    var onDeleteCLick: () -> Unit = {}
    var onEditCLick: () -> Unit = {}

    companion object {
        fun newInstance() =
            EditOrDeleteBottomSheetDialog()
    }

    override fun initView() {
        // The theme passed here is the value returned by the getTheme override below.
        setStyle(STYLE_NORMAL, theme)
        with(binding) {
            editTxt.setOnClickListener {
                onEditCLick()
                dismiss()
            }
            deleteTxt.setOnClickListener {
                onDeleteCLick()
                dismiss()
            }
            cancelButton.setOnClickListener { dismiss() }
        }
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

}
