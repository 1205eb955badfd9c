/*
 * Supplies the three pages of a ViewPager2 rating screen, each a fragment built for the same
 * userId; FragmentStateAdapter asks createFragment for a page only when that position is needed.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.syvevo.rbforecasts.ui.fragments.forecasterrating.all.FragmentAllForecastersRating
import ru.syvevo.rbforecasts.ui.fragments.forecasterrating.cappers.FragmentCappersRatings
import ru.syvevo.rbforecasts.ui.fragments.forecasterrating.experts.FragmentExpertsRating

class ForecasterRatingPageAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val userId: Long
) : FragmentStateAdapter(fm, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Positions 0 and 1 give the all-forecasters and experts pages; any other position, which
        // with an item count of 3 can only be 2, gets the cappers page.
        return when (position) {
            0 -> FragmentAllForecastersRating.newInstance(userId)
            1 -> FragmentExpertsRating.newInstance(userId)
            else -> FragmentCappersRatings.newInstance(userId)
        }
    }

    override fun getItemCount(): Int = 3
}
