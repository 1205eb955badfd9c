/*
 * Shows a fixed web page on a screen whose toolbar's first item leads back. initView sets up both,
 * and the view model and binding come from lazy delegates.
 */
package ru.syvevo.rbforecasts.ui.fragments.sale

import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentSaleBinding

class SaleFragment : FragmentBaseNCMVVM<SaleViewModel, FragmentSaleBinding>() {

    override val viewModel: SaleViewModel by viewModel()

    override val binding: FragmentSaleBinding by viewBinding(FragmentInflateViewBinder(FragmentSaleBinding::class.java)::bind)

    override fun initView() {
        // The address is fixed, so every visit to this screen loads the same page.
        binding.content.loadUrl("https://id.sample-portal.example/partners/")
        binding.rbToolbar.setOnFirstItemClickListener {
            // Going back goes through the view model, not through the fragment's own navigation.
            viewModel.popBackStack()
        }
    }

    /**
     * Nothing is collected here, since SaleViewModel adds no state of its own.
     */
    override fun collectFlows() {}
}
