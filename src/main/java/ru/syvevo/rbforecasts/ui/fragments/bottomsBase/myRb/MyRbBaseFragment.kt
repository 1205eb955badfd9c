/*
 * Fragment that pairs MyRbBaseViewModel, obtained lazily from Koin by viewModel(), with the
 * FragmentRbBaseBinding view binding through FragmentBaseMVVM.
 */
package ru.syvevo.rbforecasts.ui.fragments.bottomsBase.myRb

import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentRbBaseBinding

class MyRbBaseFragment :
    FragmentBaseMVVM<MyRbBaseViewModel, FragmentRbBaseBinding>() {

    // ViewModel
    override val viewModel: MyRbBaseViewModel by viewModel()

    /**
     * These hooks are empty, so the screen gets no setup, listeners or flow collection beyond what
     * the base class does.
     */
    override fun initView() {}

    override fun initListeners() {}

    override fun collectFlows() {}

    // Binding
    override val binding by viewBinding(
        FragmentInflateViewBinder(
            FragmentRbBaseBinding::class.java,
        )::bind,
    )
}
