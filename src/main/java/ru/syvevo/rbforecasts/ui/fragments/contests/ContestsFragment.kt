/*
 * Hosts the contest pages: a toolbar whose first item navigates back, and a ViewPager2 with a tab
 * bar that gives one tab each to active and closed contests. initView logs a screen view and then
 * builds the pager and its tabs.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests

import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentContestsBinding
import ru.syvevo.rbforecasts.extensions.styleByCountTabs

class ContestsFragment :
    FragmentBaseNCMVVM<ContestsViewModel, FragmentContestsBinding>() {

    override val binding: FragmentContestsBinding by viewBinding(FragmentInflateViewBinder(FragmentContestsBinding::class.java)::bind)

    override val viewModel: ContestsViewModel by viewModel()

    override fun initView() {
        viewModel.logEvent(
            "screen_view",
            mapOf("screen_name" to "contests")
        )

        // Using childFragmentManager and the view lifecycle ties the page fragments to this
        // fragment's view.
        val adapter = ContestsPagerAdapter(requireContext(), childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewpagerMain.adapter = adapter
        binding.tabsMain.styleByCountTabs(adapter.itemCount)
        // The mediator needs the pager adapter already set when attach runs, so this step comes
        // after the assignment above.
        TabLayoutMediator(binding.tabsMain, binding.viewpagerMain) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
    }

    override fun initListeners() {
        binding.contestsToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }
    }

    override fun collectFlows() {

    }

}
