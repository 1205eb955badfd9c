/*
 * Supplies the two tabs of the subscription screen. Both pages get the same user id: position 0
 * lists subscriptions and any other position lists subscribers. Titles follow the same position
 * split.
 */
package ru.syvevo.rbforecasts.ui.fragments.subsManagment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.syvevo.rbforecasts.R

class SubsPagerAdapter(
    val context: Context,
    fm: FragmentManager,
    val userId: Long
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return 2
    }

    /**
     * A fresh fragment is built per call; positions other than 0 all yield the subscribers page.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> SubscriptionsFragment.newInstance(userId)
            else -> {
                MySubscribersFragment.newInstance(userId)
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.subscriptions)
            else -> context.getString(R.string.subscribers)
        }
    }

}
