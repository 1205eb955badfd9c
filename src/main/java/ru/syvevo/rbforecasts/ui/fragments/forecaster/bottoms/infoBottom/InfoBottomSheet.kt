/*
 * Shows a bottom sheet with a header and a body text taken from fragment arguments, plus a cancel
 * button that closes the dialog. newInstance stores both strings in the arguments bundle, initView
 * reads them back into the bound views, and initListeners wires the button. The base class decides
 * when these hooks run.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.infoBottom

import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.InfoBottomLayoutBinding

class InfoBottomSheet :
    BottomSheetFragmentBaseMVVM<InfoBottomViewModel, InfoBottomLayoutBinding>() {

    override val viewModel: InfoBottomViewModel by viewModel()
    override val binding by viewBinding(FragmentInflateViewBinder(InfoBottomLayoutBinding::class.java)::bind)

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun initView() {
        setStyle(STYLE_NORMAL, theme)

        // A missing bundle or key falls back to an empty string, so a sheet created without
        // newInstance shows blank text instead of failing.
        val header = arguments?.getString(ARG_HEADER) ?: ""
        val info = arguments?.getString(ARG_INFO) ?: ""

        binding.bottomHeader.text = header
        binding.infoText.text = info
    }

    override fun initListeners() {
        binding.cancelBtn.setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun collectFlows() {}

    companion object {
        private const val ARG_HEADER = "header"
        private const val ARG_INFO = "info"

        fun newInstance(header: String, info: String): InfoBottomSheet {
            return InfoBottomSheet().apply {
                arguments = bundleOf(ARG_HEADER to header, ARG_INFO to info)
            }
        }
    }

}
