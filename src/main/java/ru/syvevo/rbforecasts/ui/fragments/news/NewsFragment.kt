/*
 * Hosts a ViewPager2 of news pages with a synced TabLayout and opens on the tab index given in the
 * navigation args. initView wires things in a set order: pager scrolling, then the adapter, then
 * the start page, then the tab titles. collectFlows has nothing to observe.
 */
package ru.syvevo.rbforecasts.ui.fragments.news

import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentNewsBinding
import ru.syvevo.rbforecasts.extensions.enforceSingleScrollDirection
import ru.syvevo.rbforecasts.extensions.getRecyclerView
import ru.syvevo.rbforecasts.extensions.styleByCountTabs

class NewsFragment : FragmentBaseNCMVVM<NewsViewModel, FragmentNewsBinding>() {

    override val viewModel by viewModel<NewsViewModel>()
    override val binding by viewBinding(FragmentInflateViewBinder(FragmentNewsBinding::class.java))

    /**
     * -1 means no start tab was requested, and the pager then stays on its default page.
     */
    private var currentTabPosition = -1

    private val args by navArgs<NewsFragmentArgs>()

    override fun initView() {
        currentTabPosition = args.pos

        val adapter = NewsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        // This applies to the pager's inner RecyclerView.
        binding.viewpagerMain.getRecyclerView().enforceSingleScrollDirection()
        binding.viewpagerMain.adapter = adapter
        binding.tabsMain.styleByCountTabs(adapter.itemCount)

        if (currentTabPosition != -1) {
            // This runs after the adapter is set because ViewPager2 ignores setCurrentItem while
            // it has no adapter; false jumps to the page without a scroll animation.
            binding.viewpagerMain.setCurrentItem(currentTabPosition, false)
        }

        // attach needs the adapter already set. Titles exist only for positions 0 to 2, so an
        // adapter with more pages makes the lambda throw. A detached fragment (null context) gives
        // a null title.
        TabLayoutMediator(binding.tabsMain, binding.viewpagerMain) { tab, position ->
            tab.text = when (position) {
                0 -> context?.getString(R.string.sport_txt)
                1 -> context?.getString(R.string.bet_txt)
                2 -> context?.getString(R.string.business_txt)
                else -> throw Exception("Tab not found on news screen")
            }
        }.attach()
    }

    override fun collectFlows() {

    }
}
