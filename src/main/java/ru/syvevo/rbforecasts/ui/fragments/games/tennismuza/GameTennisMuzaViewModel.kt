/*
 * Turns two user choices on the tennis game screen into navigation events passed to
 * BaseViewModel.setNavigate. One follows the generated action to forecasts, and the other opens
 * the contests deep link.
 */
package ru.syvevo.rbforecasts.ui.fragments.games.tennismuza

import android.net.Uri
import androidx.navigation.NavOptions
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class GameTennisMuzaViewModel: BaseViewModel() {
    fun toForecasts() {
        setNavigate(
            GameTennisMuzaFragmentDirections.actionGameTennisMuzaFragmentToForecastsFragment()
                .toDestination()
        )
    }

    fun toContests() {
        val deepLink = Uri.parse("rb-app://ru.syvevo.rbforecasts/contests")
        // Popping up to gameTennisMuzaFragment with inclusive set to true also removes the game
        // screen from the back stack, so pressing Back on contests does not return to it.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.gameTennisMuzaFragment, true)
            .build()
        setNavigate(NavEvent.DeepLink(deepLink, navOptions))
    }
}
