/*
 * Builds the league contest info section: a three-tab row with the content of one tab underneath.
 * It keeps no state of its own. The selected tab, lists, chip selections and loading flags all
 * come from the caller. Tab clicks go back out through onClickTab, so the caller has to change
 * currentTab before the content switches. Each branch passes its share of the inputs to a tab
 * component with the same 16-unit horizontal padding.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.syvevo.domain.model.contests.UIPrizeModel
import ru.syvevo.domain.model.contests.UiUserCompetitions
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.LeagueContestViewModel
import ru.syvevo.uiCompose.components.ChipDateModel
import ru.syvevo.uiCompose.components.TabsStandardComponents
import ru.syvevo.uiCompose.theme.Spaces

const val FIRST_POS = 1
const val SECOND_POS = 2
const val THIRD_POS = 3
/**
 * These indices must stay in the same order as the labels given to TabsStandardComponents below: 0
 * leader, 1 prize, 2 who-work. currentTab selects content by these numbers.
 */
const val LEADER_TAB = 0
const val PRIZE_TAB = 1
const val WHO_WORK_TAB = 2

/**
 * The tab row is always drawn. Only the content below it depends on currentTab.
 */
@Composable
fun InfoLeagueContestComponent(
    eventModel: LeagueContestViewModel?,
    currentTab: Int,
    isAuthorized: Boolean,
    isLoadingUser: Boolean,
    isShowMore: Boolean,
    currentUser: UiUserCompetitions?,
    dateContests: List<ChipDateModel>,
    chipPrizes: List<ChipDateModel>,
    prizes: List<Pair<Long, List<UIPrizeModel>>>,
    chipPrize: ChipDateModel,
    competitions: List<UiUserCompetitions>,
    onClickTab: (Int) -> Unit,
    onClickChip: (ChipDateModel) -> Unit,
    onClickChipPrize: (ChipDateModel) -> Unit,
    onClickMore: () -> Unit,
    onAuthClick: () -> Unit,
    onUserClick: (String, String) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabsStandardComponents(
            tabs = listOf(
                stringResource(id = R.string.info_league_contest_lider_tab),
                stringResource(id = R.string.info_league_contest_prize_tab),
                stringResource(id = R.string.info_league_contest_who_work_tab),
            ),
            onClickTab = onClickTab
        )
        // A currentTab other than LEADER_TAB, PRIZE_TAB or WHO_WORK_TAB matches no branch, so
        // only the tab row is shown.
        when (currentTab) {
            // The leader tab gets the date chips, the competition list and the current user.
            // isShowMore is passed through as hasNextPage, which controls paging. The onClickMore
            // wrapper is remembered with onClickMore as its key. The same lambda object therefore
            // survives recompositions until the caller supplies a different callback.
            LEADER_TAB -> LeaderLeagueTabComponent(
                modifier = Modifier
                    .padding(horizontal = Spaces.space16),
                listChips = dateContests,
                listUserCompetitions = competitions,
                isLoading = isLoadingUser,
                onChipSelected = onClickChip,
                hasNextPage = isShowMore,
                currentUser = currentUser,
                onClickMore = remember(onClickMore) { { onClickMore() } },
                onUserClick = onUserClick
            )

            // The prize tab gets prize lists grouped under Long keys, with chipPrize marked as the
            // active chip. isAuthorized is passed through so that tab can decide what to show.
            PRIZE_TAB -> PrizeLeagueTabComponent(
                modifier = Modifier.padding(horizontal = Spaces.space16),
                listChips = chipPrizes,
                activeChip = chipPrize,
                onClickChip = onClickChipPrize,
                prizes = prizes,
                isAuthorized = isAuthorized
            )

            // The who-work tab is the only branch that takes the view model, and that model may be
            // null. onAuthClick is passed through unchanged.
            WHO_WORK_TAB -> WhoWorkLeagueTabComponent(
                model = eventModel,
                modifier = Modifier.padding(horizontal = Spaces.space16),
                onAuthClick = onAuthClick
            )
        }
    }
}

/**
 * Preview input: a null model and current user, empty lists and no-op callbacks. currentTab is
 * LEADER_TAB, so only the leader tab content is built.
 */
@Composable
fun InfoLeagueContestComponentPrev() {
    // chipPrize cannot be null, so the preview builds a ChipDateModel from zero, false and
    // empty-string arguments.
    InfoLeagueContestComponent(
        eventModel = null,
        currentTab = LEADER_TAB,
        isAuthorized = false,
        isLoadingUser = false,
        isShowMore = false,
        currentUser = null,
        dateContests = listOf(),
        chipPrizes = listOf(),
        chipPrize = ChipDateModel(0L, false, "", 0, "", ""),
        prizes = listOf(),
        competitions = listOf(),
        onClickTab = {},
        onClickChip = {},
        onClickChipPrize = {},
        onClickMore = {},
        onAuthClick = {},
        onUserClick = { _, _ -> }
    )
}
