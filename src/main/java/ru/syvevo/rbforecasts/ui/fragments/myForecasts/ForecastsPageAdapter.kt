/*
 * Supplies the pages of the user's forecasts pager: published forecasts at position 0, and
 * forecasts under moderation at every other position. Both fragments are built for the same user
 * id. The page count, the fragment choice and the title choice must stay in step, because the
 * pager asks for positions 0 through getCount() minus one.
 */
package ru.syvevo.rbforecasts.ui.fragments.myForecasts

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.myForecasts.moderationForecasts.ModerationForecastsFragment
import ru.syvevo.rbforecasts.ui.fragments.myForecasts.publicForecasts.PublishedForecastsFragment

class ForecastsPageAdapter(
    val context: Context,
    fm: FragmentManager,
    val userId: Long,
) : FragmentStatePagerAdapter(fm) {
    /**
     * Fixed at 2. The host fragment also reads this count to style its tabs.
     */
    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                PublishedForecastsFragment.newInstance(userId)
            }
            else -> {
                ModerationForecastsFragment.newInstance(userId)
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.published_txt)
            else -> context.getString(R.string.moderation_txt)
        }
    }
}
