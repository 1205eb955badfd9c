/*
 * Shows the tennis match review tab: the fragment inflates a view-binding layout and fills its
 * score header once from the event info held by the activity-scoped shared view model. It then
 * hosts a Compose screen that observes the same event info. The header is a snapshot taken in
 * onViewCreated, while the Compose part recomposes whenever the state changes. The binding is
 * usable only between onCreateView and onDestroyView.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.rbforecasts.customviews.event.previewtab.getScoreColorResource
import ru.syvevo.rbforecasts.databinding.FragmentTennisReviewBinding
import ru.syvevo.rbforecasts.extensions.setScoreSetTennis
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toStringOrEmpty
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.component.TennisMatchReviewTabScreen

class TennisMatchReviewTabFragment : Fragment() {

    companion object {
        fun newInstance() = TennisMatchReviewTabFragment()
    }

    /**
     * Resolved through Koin against the activity, so sibling tabs of the same activity see the
     * same instance and the same eventInfo state.
     */
    private val sharedViewModel: SharedViewModel by activityViewModel()

    /**
     * Non-null only between onCreateView and onDestroyView; everything that touches views must run
     * inside that window.
     */
    var _binding: FragmentTennisReviewBinding? = null
    /**
     * Throws a NullPointerException if read before the view is created or after it is destroyed.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTennisReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment object can outlive its view, for example on the back stack,
        // and the binding would otherwise keep the destroyed view hierarchy reachable.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once; later emissions of eventInfo do not refresh the header views filled below,
        // only the Compose content.
        val eventInfo = sharedViewModel.eventInfo.value
        // False when eventInfo, ampEvent or newStatus is null, so a missing event hides the serve
        // markers and is passed as not live to every score colour lookup.
        val isLiveOrInterrupted = eventInfo?.ampEvent?.newStatus == UIStatus.LIVE ||
                eventInfo?.ampEvent?.newStatus == UIStatus.INTERRUPTED
        // When there is no tennis data, the header keeps whatever the inflated layout shows by
        // default.
        eventInfo?.ampEvent?.tennis?.let { tennis ->
            binding.scoreContainer.apply {
                // доубль
                homePlayer2Name.show(tennis.isPairGame)
                // The second name rows on both sides follow isPairGame, so singles matches show
                // one name per side.
                awayPlayer2Name.show(tennis.isPairGame)
                // A missing player sets null text, which a TextView renders as empty.
                homePlayer1Name.text = tennis.homePlayer1?.nameWithCountryRu
                homePlayer2Name.text = tennis.homePlayer2?.nameWithCountryRu
                awayPlayer1Name.text = tennis.awayPlayer1?.nameWithCountryRu
                awayPlayer2Name.text = tennis.awayPlayer2?.nameWithCountryRu
                // подача
                val homePlayerServes =
                    isLiveOrInterrupted && tennis.currentGameServe == "home"
                // Both conditions are needed, and currentGameServe must equal exactly "home" or
                // "away". For example, a finished match with currentGameServe "home" shows neither
                // marker, and any other value also hides both.
                val awayPlayerServes =
                    isLiveOrInterrupted && tennis.currentGameServe == "away"
                firstServeImg.show(homePlayerServes)
                secondServeImg.show(awayPlayerServes)
                // очки первого игрока
                firstScoreCurrentGameTv.text = tennis.homePlayer1?.scoreCurrentGame ?: ""
                // Each set cell receives the set score and the tie-break score as strings, plus a
                // colour resource from getScoreColorResource with the set number (1 to 5) and the
                // live flag. colorRes is null when the player is missing.
                firstScoreSet1Tv.setScoreSetTennis(
                    tennis.homePlayer1?.scoreFirst.toStringOrEmpty(),
                    tennis.homePlayer1?.tieBreakFirst.toStringOrEmpty(),
                    colorRes = tennis.homePlayer1?.let { player ->
                        player.getScoreColorResource(1, isLiveOrInterrupted)
                    }
                )
                firstScoreSet2Tv.setScoreSetTennis(
                    tennis.homePlayer1?.scoreSecond.toStringOrEmpty(),
                    tennis.homePlayer1?.tieBreakSecond.toStringOrEmpty(),
                    colorRes = tennis.homePlayer1?.let { player ->
                        player.getScoreColorResource(2, isLiveOrInterrupted)
                    }
                )
                firstScoreSet3Tv.setScoreSetTennis(
                    tennis.homePlayer1?.scoreThird.toStringOrEmpty(),
                    tennis.homePlayer1?.tieBreakThird.toStringOrEmpty(),
                    colorRes = tennis.homePlayer1?.let { player ->
                        player.getScoreColorResource(3, isLiveOrInterrupted)
                    }
                )
                firstScoreSet4Tv.setScoreSetTennis(
                    tennis.homePlayer1?.scoreFourth.toStringOrEmpty(),
                    tennis.homePlayer1?.tieBreakFourth.toStringOrEmpty(),
                    colorRes = tennis.homePlayer1?.let { player ->
                        player.getScoreColorResource(4, isLiveOrInterrupted)
                    }
                )
                firstScoreSet5Tv.setScoreSetTennis(
                    tennis.homePlayer1?.scoreFifth.toStringOrEmpty(),
                    tennis.homePlayer1?.tieBreakFifth.toStringOrEmpty(),
                    colorRes = tennis.homePlayer1?.let { player ->
                        player.getScoreColorResource(5, isLiveOrInterrupted)
                    }
                )
                // очки второго игрока
                secondScoreCurrentGameTv.text = tennis.awayPlayer1?.scoreCurrentGame ?: ""

                secondScoreSet1Tv.setScoreSetTennis(
                    tennis.awayPlayer1?.scoreFirst.toStringOrEmpty(),
                    tennis.awayPlayer1?.tieBreakFirst.toStringOrEmpty(),
                    colorRes = tennis.awayPlayer1?.let { player ->
                        player.getScoreColorResource(1, isLiveOrInterrupted)
                    }
                )

                secondScoreSet2Tv.setScoreSetTennis(
                    tennis.awayPlayer1?.scoreSecond.toStringOrEmpty(),
                    tennis.awayPlayer1?.tieBreakSecond.toStringOrEmpty(),
                    colorRes = tennis.awayPlayer1?.let { player ->
                        player.getScoreColorResource(2, isLiveOrInterrupted)
                    }
                )

                secondScoreSet3Tv.setScoreSetTennis(
                    tennis.awayPlayer1?.scoreThird.toStringOrEmpty(),
                    tennis.awayPlayer1?.tieBreakThird.toStringOrEmpty(),
                    colorRes = tennis.awayPlayer1?.let { player ->
                        player.getScoreColorResource(3, isLiveOrInterrupted)
                    }
                )

                secondScoreSet4Tv.setScoreSetTennis(
                    tennis.awayPlayer1?.scoreFourth.toStringOrEmpty(),
                    tennis.awayPlayer1?.tieBreakFourth.toStringOrEmpty(),
                    colorRes = tennis.awayPlayer1?.let { player ->
                        player.getScoreColorResource(4, isLiveOrInterrupted)
                    }
                )

                secondScoreSet5Tv.setScoreSetTennis(
                    tennis.awayPlayer1?.scoreFifth.toStringOrEmpty(),
                    tennis.awayPlayer1?.tieBreakFifth.toStringOrEmpty(),
                    colorRes = tennis.awayPlayer1?.let { player ->
                        player.getScoreColorResource(5, isLiveOrInterrupted)
                    }
                )
            }
        }
        val composeView = binding.composeView
        // The composable body runs inside the view binding's ComposeView and is independent of the
        // one-time header fill above.
        composeView.setContent {
            // Subscribing here makes the screen recompose on every new eventInfo value, unlike the
            // header.
            val state = sharedViewModel.eventInfo.collectAsState()
            // UIStatus.NONE stands in when there is no event or status, so the screen always
            // receives a non-null status.
            val status = state.value?.ampEvent?.newStatus
                ?: UIStatus.NONE
            val pointByPoint =
                state.value?.ampEvent?.pointByPoint
            val tennis =
                state.value?.ampEvent?.tennis
            // tennis and pointByPoint are passed through as is and may be null.
            TennisMatchReviewTabScreen(status, tennis, pointByPoint)
        }
    }
}
