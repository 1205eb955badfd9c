/*
 * Feeds a ViewPager2 three rating pages, building a new fragment for each position it asks for;
 * FragmentStateAdapter keeps their state through the given FragmentManager and lifecycle.
 */
package ru.syvevo.rbforecasts.ui.fragments.ratingBK

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages in the order of RatingBKFragment's tab titles: grade, bonuses, reliability.
 */
class RatingPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Any position past 1 gets the reliability page.
        return when (position) {
            0 -> RatingGradeFragment()
            1 -> RatingBonusFragment()
            else -> RatingReliabilityFragment()
        }
    }
}
