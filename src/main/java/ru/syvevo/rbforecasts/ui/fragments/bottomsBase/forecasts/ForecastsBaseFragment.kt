/*
 * Fragment that pairs ForecastsBaseViewModel, obtained lazily from Koin by viewModel(), with the
 * FragmentForecastsBaseBinding view binding through FragmentBaseMVVM, so the screen's content
 * comes from its layout and the base class alone.
 */
package ru.syvevo.rbforecasts.ui.fragments.bottomsBase.forecasts

import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentForecastsBaseBinding

class ForecastsBaseFragment :
    FragmentBaseMVVM<ForecastsBaseViewModel, FragmentForecastsBaseBinding>() {

    // ViewModel
    override val viewModel: ForecastsBaseViewModel by viewModel()

    /**
     * All three hooks are empty, so this fragment adds no view setup, listeners or collected flows
     * of its own.
     */
    override fun initView() {}

    override fun initListeners() {}

    override fun collectFlows() {}

    // Binding
    override val binding by viewBinding(
        FragmentInflateViewBinder(
            FragmentForecastsBaseBinding::class.java,
        )::bind,
    )

}
