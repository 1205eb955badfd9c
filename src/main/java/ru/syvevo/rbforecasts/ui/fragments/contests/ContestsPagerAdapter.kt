package ru.syvevo.rbforecasts.ui.fragments.contests

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.syvevo.rbforecasts.R

class ContestsPagerAdapter(
    val context: Context,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {
    /**
     * Position 0 shows active contests, and every other position shows closed ones. Since getCount
     * is 2, only position 1 reaches the second branch.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) ActiveContestsFragment()
        else ClosedContestsFragment()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) context.getString(R.string.active)
        else context.getString(R.string.closed)
    }

    /**
     * Must match the branches in getItem and getPageTitle.
     */
    override fun getCount(): Int {
        return 2
    }

}
