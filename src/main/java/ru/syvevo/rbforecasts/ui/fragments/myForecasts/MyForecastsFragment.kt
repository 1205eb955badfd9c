/*
 * Hosts the user's forecasts as two swipeable tabs, published and in moderation, for the user id
 * passed in the navigation arguments. initView logs a screen-view event, then builds the pager
 * adapter and attaches it. It then styles the tabs by page count and links the tab layout to the
 * pager. collectFlows observes nothing.
 */
package ru.syvevo.rbforecasts.ui.fragments.myForecasts

import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentMyForecastsBinding
import ru.syvevo.rbforecasts.extensions.styleByCountTabs

class MyForecastsFragment : FragmentBaseNCMVVM<MyForecastsViewModel, FragmentMyForecastsBinding>() {

    override val binding: FragmentMyForecastsBinding by viewBinding()
    override val viewModel: MyForecastsViewModel by viewModel()
    private val args: MyForecastsFragmentArgs by navArgs()

    override fun initView() {
        viewModel.logEvent("screen_view", mapOf("screen_name" to "myrb_tips"))
        // The child fragment manager makes the page fragments nested inside this fragment, so
        // their lifecycle follows it rather than the activity's.
        val pageAdapter = ForecastsPageAdapter(
            requireContext(),
            childFragmentManager,
            args.id
        )
        binding.viewpagerMyForecasts.adapter = pageAdapter
        // The tab style is chosen from the adapter's page count, which is 2 here.
        binding.tabsMyForecasts.styleByCountTabs(pageAdapter.count)
        // Creates one tab per pager page and takes each tab's text from the adapter's
        // getPageTitle.
        binding.tabsMyForecasts.setupWithViewPager(binding.viewpagerMyForecasts)
        binding.rbToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }
    }

    override fun collectFlows() {
    }
}
