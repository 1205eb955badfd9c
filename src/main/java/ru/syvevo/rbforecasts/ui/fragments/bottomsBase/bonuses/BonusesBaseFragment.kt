/*
 * Hosts the bonuses screen as an MVVM fragment, with Koin supplying BonusesBaseViewModel and a
 * delegate supplying the view binding.
 */
package ru.syvevo.rbforecasts.ui.fragments.bottomsBase.bonuses

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentBonusesBaseBinding

class BonusesBaseFragment : FragmentBaseMVVM<BonusesBaseViewModel, FragmentBonusesBaseBinding>(){
    /**
     * Koin's viewModel() delegate resolves the instance lazily, scoped to this fragment.
     */
    override val viewModel: BonusesBaseViewModel by viewModel()

    /**
     * The bind function reference lets the delegate bind the existing fragment view rather than
     * inflate a new one.
     */
    override val binding: FragmentBonusesBaseBinding by viewBinding(
        FragmentInflateViewBinder(FragmentBonusesBaseBinding::class.java)::bind

    )

    override fun initListeners() {

    }

    override fun initView() {

    }

    override fun collectFlows() {
        viewModel
    }


}
