/*
 * Shows an informational bottom sheet whose only action, the cancel button, dismisses it. It keeps
 * no state and gives the host no callbacks.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetDialogFragmentBase
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.ContestStatisticInfoBottomSheetBinding

class ContestStatisticInfoBottomSheet :
    BottomSheetDialogFragmentBase<ContestStatisticInfoBottomSheetBinding>() {

    override val binding by viewBinding(
        FragmentInflateViewBinder(ContestStatisticInfoBottomSheetBinding::class.java)::bind
    )

    companion object {
        fun newInstance(): ContestStatisticInfoBottomSheet {
            return ContestStatisticInfoBottomSheet()
        }
    }

    override fun initView() {
        setStyle(STYLE_NORMAL, theme)

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Supplies the dialog theme, which initView also passes to setStyle.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
