/*
 * Supplies a ViewPager2 with three news pages and creates a new fragment whenever
 * FragmentStateAdapter asks for a position.
 */
package ru.syvevo.rbforecasts.ui.fragments.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class NewsPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 and 1, which in practice means 2, yields BusinessFragment.
        return when (position) {
            0 -> SportFragment()
            1 -> BetFragment()
            else -> BusinessFragment()
        }
    }
}
