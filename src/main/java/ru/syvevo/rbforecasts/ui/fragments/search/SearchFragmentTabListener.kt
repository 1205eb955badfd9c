/*
 * Moves the pager to the tapped tab with a smooth scroll, and works together with
 * SearchFragmentPageChangeCallback, which selects the tab when the pager is swiped.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import com.google.android.material.tabs.TabLayout
import ru.syvevo.rbforecasts.databinding.FragmentSearchInForecastsBinding

class SearchFragmentTabListener internal constructor(
    private val binding: FragmentSearchInForecastsBinding
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {

        // A null tab is ignored, and reselecting or leaving a tab does nothing.
        tab?.run {

            binding.viewPager.setCurrentItem(
                position, true
            )
        }
    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // ignore
    }
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // ignore
    }
}
