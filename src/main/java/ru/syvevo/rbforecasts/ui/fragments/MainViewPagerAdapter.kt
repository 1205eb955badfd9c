/*
 * Feeds ViewPager2 a list of fragments and calls onAllPagesBound once every position has been
 * bound at least once. Fragments should be added before the pager reads the count, because
 * addFragment sends no notify calls.
 */
package ru.syvevo.rbforecasts.ui.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import java.util.ArrayList

class MainViewPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val onAllPagesBound: () -> Unit
) : FragmentStateAdapter(fm, lifecycle) {

    private val fragmentList = ArrayList<Fragment>()
    private val boundPositions = mutableSetOf<Int>()

    fun addFragment(fragment: Fragment) {
        // A fragment that is already added is skipped rather than listed again.
        if (fragment.isAdded) return

        fragmentList.add(fragment)
    }

    override fun getItemCount() = fragmentList.size

    override fun createFragment(position: Int): Fragment =
        fragmentList[position]

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Positions go into a set, so a rebind is not counted twice. With 3 pages the callback
        // fires on the third distinct position, then again on every later bind. An empty list
        // never fires it.
        boundPositions.add(position)

        if (boundPositions.size == itemCount)
            onAllPagesBound()
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
    }
}
