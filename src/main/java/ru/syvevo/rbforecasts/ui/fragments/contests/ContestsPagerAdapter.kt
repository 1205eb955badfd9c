package ru.syvevo.rbforecasts.ui.fragments.contests

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.syvevo.rbforecasts.R

class ContestsPagerAdapter(
    val context: Context,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * Position 0 shows active contests, and every other position shows closed ones. Since getItemCount
     * is 2, only position 1 reaches the second branch.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) ActiveContestsFragment()
        else ClosedContestsFragment()
    }

    fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) context.getString(R.string.active)
        else context.getString(R.string.closed)
    }

    /**
     * Must match the branches in createFragment and getPageTitle.
     */
    override fun getItemCount(): Int {
        return 2
    }

}
