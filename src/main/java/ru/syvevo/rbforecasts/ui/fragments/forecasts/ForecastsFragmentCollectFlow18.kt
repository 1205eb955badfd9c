/*
 * Updates two badges on the contests entry from each non-null UIContestsIntro: the active-count
 * text and the new marker. It runs only while the view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import android.view.View
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.contests.UIContestsIntro
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun collectFlow18(
    flow: Flow<Any?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ForecastsFragment
) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect {
        if (it != null) {
            val model = it as UIContestsIntro
            // An activeCount of 0 hides the text, while 3 shows it formatted through
            // R.string.active_text; the text is set even when hidden.
            fragment.binding.toContests.activeText.visibility =
                if (model.activeCount > 0) View.VISIBLE else View.GONE
            fragment.binding.toContests.activeText.text =
                fragment.getString(R.string.active_text, model.activeCount)
            fragment.binding.toContests.newText.visibility =
                if (model.isNew) View.VISIBLE else View.GONE
        }
    }
}
