/*
 * Shows a bottom sheet with three support contact choices and reports the tapped one to its owner
 * through onItemClick, then dismisses itself. The view model is supplied by Koin, and the binding
 * is bound to the fragment's view. initView sets the header and info text, shows the chat button
 * with its disabled variants hidden, and wires each button.
 */
package ru.syvevo.rbforecasts.ui.fragments.support

import android.view.View

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentSupportBottomBinding

class SupportBottomSheetFragment :
    BottomSheetFragmentBaseMVVM<SupportViewModel, FragmentSupportBottomBinding>() {
    companion object {
        /**
         * The new sheet's onItemClick does nothing until the caller assigns a handler, so a tap
         * before that is ignored apart from dismissing.
         */
        fun newInstance() = SupportBottomSheetFragment()
    }

    // Код выбранного пункта: 1 — чат, 2 — телефон, 3 — почта
    var onItemClick: ((Int) -> Unit) = {}

    override val viewModel by viewModel<SupportViewModel>()
    override val binding by viewBinding(FragmentInflateViewBinder(FragmentSupportBottomBinding::class.java)::bind)

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun initView() {
        binding.apply {
            bottomHeader.text = getString(R.string.support)
            infoText.text = getString(R.string.info_support_txt)

            // Visibility is set in code, so the chat choice is always offered as enabled whatever
            // the layout declares.
            chatBtn.visibility = View.VISIBLE
            disableChatBtn.visibility = View.GONE
            disableChatInfo.visibility = View.GONE

            chatBtn.setOnClickListener {
                // The callback runs before dismiss is requested, so the owner gets the choice
                // first.
                onItemClick(1)
                dismiss()
            }

            numBtn.setOnClickListener {
                onItemClick(2)
                dismiss()
            }

            emailBtn.setOnClickListener {
                onItemClick(3)
                dismiss()
            }
        }
    }

    override fun collectFlows() {

    }
}
