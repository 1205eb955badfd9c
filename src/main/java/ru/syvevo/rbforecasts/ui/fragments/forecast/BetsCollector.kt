/*
 * Feeds forecast bets into the forecast screen. collectFlow listens to a flow of bets with their
 * contest while the view lifecycle is at least started. On each emission it hides the loading
 * shimmer, shows the bets list and calls the fragment's setBetsRvLayoutParams. It then hands the
 * bets, participants, contests and forecast titles to the fragment's setListBets.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.contests.BetWithContest
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.databinding.FragmentForecastBinding
import ru.syvevo.rbforecasts.extensions.show

class BetsCollector(
    private val flow: Flow<BetWithContest?>,
    private val mvvmFragment: FragmentBaseMVVM<*, *>,
    private val binding: FragmentForecastBinding,
    private val fragment: ForecastFragment
) {
    suspend fun collectFlow() {
        // flowWithLifecycle cancels collection when the view lifecycle drops below STARTED and
        // restarts it when the lifecycle returns, so the list is only touched while the view
        // exists.
        flow.flowWithLifecycle(mvvmFragment.viewLifecycleOwner.lifecycle).collect {
            // A null emission leaves the shimmer and the list exactly as they were.
            val listContest = it ?: return@collect
            val bets = listContest.bets
            binding.betsShimmer.stopShimmer()
            binding.betsShimmer.show(false)
            binding.betsRv.show(true)
            fragment.setBetsRvLayoutParams()
            // Fall back to the forecast's participants when the bets carry none
            val list = if (bets?.firstOrNull()?.coupons?.firstOrNull()?.event?.participants.isNullOrEmpty()) {
                listContest.forecast.bets.firstOrNull()?.coupons?.firstOrNull()?.event?.participants
            } else {
                bets?.firstOrNull()?.coupons?.firstOrNull()?.event?.participants
            }

            fragment.setListBets(
                betsList = bets,
                participants = list,
                contestList = listContest.contests,
                event = listContest.forecast.eventTitle,
                tournament = listContest.forecast.tournamentTitle,
                sportTypes = listContest.forecast.sportTypes,
                eventSportEeid = listContest.forecast.eventSportEeid
            )
        }
    }
}
