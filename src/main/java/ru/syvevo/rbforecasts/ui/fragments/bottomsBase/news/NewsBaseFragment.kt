/*
 * Shows a screen whose view model is resolved by Koin and whose binding wraps the fragment's view
 * through FragmentInflateViewBinder; the hooks from FragmentBaseMVVM are overridden with empty
 * bodies.
 */
package ru.syvevo.rbforecasts.ui.fragments.bottomsBase.news

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentNewsBaseBinding

class NewsBaseFragment : FragmentBaseMVVM<NewsBaseViewModel, FragmentNewsBaseBinding>() {

    /**
     * Koin's viewModel delegate resolves this lazily, on first access.
     */
    override val viewModel: NewsBaseViewModel by viewModel()

    override val binding: FragmentNewsBaseBinding by
        viewBinding(FragmentInflateViewBinder(FragmentNewsBaseBinding::class.java)::bind)


    override fun collectFlows() {

    }

    override fun initView() {

    }

    override fun initListeners() {

    }

}
