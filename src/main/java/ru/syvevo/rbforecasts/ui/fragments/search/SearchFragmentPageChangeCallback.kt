/*
 * Keeps the tab strip, the pager and the status filter in step when the pager settles on a page.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ru.syvevo.rbforecasts.databinding.FragmentSearchInForecastsBinding

class SearchFragmentPageChangeCallback internal constructor(
    private val binding: FragmentSearchInForecastsBinding
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // getTabAt returns null for a position that has no tab, so selection is skipped in that
        // case.
        val tab = binding.tableTab.getTabAt(position)

        tab?.select()

        // This targets the page that is already current, so the pager does not move.
        binding.viewPager.setCurrentItem(
            position, true
        )

        // Page 0 shows the status filter and page 1 hides it, and any other position leaves the
        // filter's visibility unchanged.
        when (position) {
            0 -> {
                binding.filterStatuses.visibility = View.VISIBLE
            }
            1 -> {
                binding.filterStatuses.visibility = View.GONE
            }
        }
    }
}
