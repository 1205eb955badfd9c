/*
 * Feeds ViewPager2 pages from a list of fragment instances that addFragment fills. The page count
 * is the list size, and each position returns the stored instance. A fragment already attached to
 * a manager is not added.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class EventViewPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(
    fm, lifecycle
) {
    private val fragmentList = ArrayList<Fragment>()

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    fun addFragment(fragment: Fragment) {
        if (fragment.isAdded)
            return

        fragmentList.add(fragment)
    }
}
