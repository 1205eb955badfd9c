/*
 * Turns each non-null contest detail model into fragment state and tab content. The model is
 * stored on the fragment first. For a web-only contest whose dialog has not yet been shown, the
 * collector shows that dialog and stops there. Otherwise it sends members and double-point ids to
 * the shared forecast view model, starts the extras load, binds the header info and sets up the
 * tabs. It then passes match, prize and results data in that order. Prize data is passed only when
 * the prize tab is shown, and results data only when the contest has participants, celebs or
 * members.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.syvevo.domain.model.contests.ContestMatchModel
import ru.syvevo.domain.model.contests.ContestPrizeModel
import ru.syvevo.domain.model.contests.ContestResultsModel
import ru.syvevo.domain.model.contests.PrizeType
import ru.syvevo.domain.model.contests.UIContestDetailModel

internal class ContestDetailCollector<T>(
    private val fragment: ContestDetailFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as UIContestDetailModel?)?.apply {

            fragment.contestUI = this

            // Web-only contests show a dialog once instead of the contest content
            if (this.onlyInWeb && !fragment.isDialogShown) {
                fragment.isDialogShown = true
                fragment.showWebOnlyDialog(this)
                // On later emissions isDialogShown is already true, so the same web-only contest
                // then gets the full binding below.
                return
            }

            fragment.sharedViewModelForForecast.setMembers(members)
            fragment.sharedViewModelForForecast.setDoublePointsIds(this)
            fragment.externalId = this.id

            // The launch is not awaited, so binding continues at once, and the view lifecycle
            // scope cancels the load when the view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch { loadContestExtras(fragment) }

            fragment.bindInfo(this)

            // A null tournament list counts as having no prizes.
            val showPrizeTab = when {
                prizeDistribution.isNotEmpty() -> true
                else -> (tournament?.any { !it.prizes.isNullOrEmpty() } == true)
            }

            // This count comes from the fragment's view model, not from this model's
            // participantsCount, which the results tab uses below.
            val participantsCount = fragment.viewModel.participantsCount.value
            val showResultTab = (determineWinners.isNullOrEmpty().not())

            fragment.setUpTabs(
                participantsCount = participantsCount,
                isSpecial = this.isSpecial,
                correctScoreType = this.correctScoreType ?: "bo3",
                showPrizeTab = showPrizeTab,
                showResultTab = showResultTab,
                isShowAboutTab = !faq.isNullOrEmpty() || !basicConditions.isNullOrEmpty() || !termsAndConditions.isNullOrEmpty(),
                uiContest = this
            )

            // Null lists are replaced with empty lists, and a null slug with an empty string.
            fragment.passDataToMatchTab(
                ContestMatchModel(
                    contestId = this.id,
                    slug = this.slug ?: "",
                    basicConditions = basicConditions ?: emptyList(),
                    termsAndConditions = termsAndConditions ?: emptyList(),
                    type= this.type,
                    ampEvent = ampEvent ?: emptyList(),
                    eventId = this.sportEeid,
                    tournament = this.tournament ?: emptyList(),
                    contestWithMoney = contestWithMoney,
                    statisticsBlocks = this.statisticsBlocks,
                    commentsCount = this.commentsCount,
                    faq = faq ?: emptyList()
                ),
                isPlayOff = playoff,
            )

            if (showPrizeTab) {
                // Each additional prize is copied with its prizeType set to PrizeType.DOP_PRIZE.
                fragment.passDataToPrizeTab(
                    ContestPrizeModel(
                        contestId = this.id,
                        prizeDistribution = this.prizeDistribution,
                        dopPrizesDistribution = this.additionalPrizesDistribution.map { it.copy(prizeType = PrizeType.DOP_PRIZE) },
                        determineWinners = this.determineWinners ?: emptyList(),
                        tournament = this.tournament ?: emptyList()
                    )
                )
            }

            // With zero participants, isCelebs not true and no members, there is nothing to rank,
            // so the results tab gets no data.
            if (this.participantsCount == 0 && this.isCelebs != true && this.members?.data.isNullOrEmpty()) {
                return
            }

            // Fall back to the members list size when no positive participants count is given
            var count = 0
            // The condition holds only for a positive count, so 12 gives 12, while 0 or -1 with 5
            // members gives 5, and with null members gives 0.
            count = if (this.participantsCount != count && this.participantsCount >= count) {
                this.participantsCount
            } else {
                this.members?.data?.size ?: count
            }

            // A null or empty slug falls back to the id, so id 42 gives "42".
            fragment.passDataToResultsTab(
                ContestResultsModel(
                    id = this.id,
                    slug = (this.slug ?: "").ifEmpty { this.id.toString() },
                    type = this.type,
                    participants = count,
                    tournament = tournament ?: emptyList()
                )
            )
        }
    }
}
