/*
 * Supplies ViewPager2 with fragment pages held in a list that callers fill through addFragment.
 * Item ids are the fragments' hash codes, and containsItem searches the same list, so the state
 * adapter can tell whether a saved page still exists.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ContestDetailPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
  FragmentStateAdapter(fm, lifecycle) {

  private val fragmentList : ArrayList<Fragment> = ArrayList()

  fun addFragment(position: Int = -1, fragment: Fragment) {
    // Skips a fragment that is already listed or already added. A negative position, or one past
    // the size, appends: addFragment(5, f) on three pages appends f.
    if (!fragmentList.contains(fragment) && !fragment.isAdded) {
      if(position < 0 || position > fragmentList.size) {
        fragmentList.add(fragment)
      } else {
        fragmentList.add(position, fragment)
      }
    }
  }

  override fun getItemCount(): Int = fragmentList.size

  override fun createFragment(position: Int): Fragment {
    return fragmentList[position]
  }

  override fun getItemId(position: Int): Long {
    return fragmentList[position].hashCode().toLong()
  }

  override fun containsItem(itemId: Long): Boolean {
    if (fragmentList.isEmpty()) return false

    return fragmentList.any { p ->
      p.hashCode().toLong() == itemId
    }
  }
}
