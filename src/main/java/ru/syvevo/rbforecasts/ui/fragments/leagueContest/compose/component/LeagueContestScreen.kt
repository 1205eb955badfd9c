/*
 * Renders the league contest screen in Compose. The public entry point gets the view model
 * (Koin-injected by default) and reads its view state. It reports any UI error to the host and
 * turns tab, chip, prize-chip and show-more clicks into LeagueContestIntent values sent to
 * model.onIntent. The private overload lays out the sections from that state in one LazyColumn:
 * header, about block, active contests, tabbed info, advantage and how-to-join texts, and a
 * banner. Most texts come from state and fall back to string resources when the state string is
 * empty.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.LeagueContestViewModel
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.LeagueContestState
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.mvi.LeagueContestIntent
import ru.syvevo.uiCompose.components.ChipDateModel

/**
 * Navigation, share, auth, user and error callbacks belong to the host and pass through untouched.
 * Only the four list interactions are routed back into the view model.
 */
@Composable
fun LeagueContestScreen(
    model: LeagueContestViewModel = koinViewModel(),
    onBackPressed: () -> Unit,
    navigateToLeague: (Long) -> Unit,
    navigateToContests: () -> Unit,
    onSharedClick: () -> Unit,
    onError: (UiError) -> Unit,
    onAuthClick: () -> Unit,
    onUserClick: (String,String) -> Unit,
) {
    val viewState = model.viewState

    // Keyed on the error value, so the effect reruns only when uiError changes to an unequal
    // value. An error that stays in state is reported once. When uiError becomes null the effect
    // restarts but reports nothing.
    LaunchedEffect(key1 = viewState.uiError) {
        viewState.uiError?.let(onError)
    }

    // The model itself is handed down as well, because InfoLeagueContestComponent receives it as
    // eventModel besides the intent lambdas.
    LeagueContestScreen(
        model = model,
        state = viewState,
        onBackPressed = onBackPressed,
        navigateToLeague = navigateToLeague,
        onClickTabLayout = { model.onIntent(LeagueContestIntent.OnClickTab(it)) },
        onClickChip = { model.onIntent(LeagueContestIntent.OnClickChips(it)) },
        onClickChipPrize = { model.onIntent(LeagueContestIntent.OnClickChipsPrize(it)) },
        onClickMore = { model.onIntent(LeagueContestIntent.onMoreClick) },
        navigateToContests = navigateToContests,
        onAuthClick = onAuthClick,
        onSharedClick = onSharedClick, onUserClick = onUserClick
    )
}

/**
 * Receives state and ready-made lambdas, so this layout only reads state and calls callbacks.
 */
@Composable
private fun LeagueContestScreen(
    model: LeagueContestViewModel,
    state: LeagueContestState,
    onBackPressed: () -> Unit,
    navigateToLeague: (Long) -> Unit,
    onClickTabLayout: (position: Int) -> Unit,
    onClickChip: (chipDate: ChipDateModel) -> Unit,
    onSharedClick: () -> Unit,
    onClickChipPrize: (chipDate: ChipDateModel) -> Unit,
    onClickMore: () -> Unit,
    navigateToContests: () -> Unit,
    onAuthClick: () -> Unit,
    onUserClick: (String,String) -> Unit,
) {
    Box(contentAlignment = Alignment.TopStart) {
        // Each section is one item, so the screen scrolls as a single list.
        LazyColumn {
            //Контент лазиКолонки
            item {
                with(state) {
                    // The fallback is chosen only for an empty state title, and uppercase applies
                    // to either source. For example, a state title of "cup" is shown as "CUP".
                    val title = title.ifEmpty {
                        stringResource(R.string.title_header_layout_leage_contest_screen)
                    }.uppercase()
                    HeaderLayoutComponent(
                        title = title,
                        timeText = timeText,
                        onBackClick = onBackPressed,
                        onShareClick = onSharedClick,
                        textStats = textStats
                    )
                }
            }

            item {
                with(state) {
                    val titleAbout = state.titleAboutLeague.ifEmpty {
                        stringResource(R.string.title_about_leage_lcontest_screen)
                    }

                    val labelAbout = state.labelAboutLeague.ifEmpty {
                        stringResource(R.string.label_about_leage_contest_screen)
                    }

                    // These five question/answer pairs always come from resources; unlike the
                    // surrounding texts, state cannot override them. Each pair is title to label,
                    // in the order listed.
                    val listQuestionsAboutLeague = listOf(
                        stringResource(R.string.questions_about_league_title_1) to
                                stringResource(R.string.questions_about_league_label_1),

                        stringResource(R.string.questions_about_league_title_2) to
                                stringResource(R.string.questions_about_league_label_2),

                        stringResource(R.string.questions_about_league_title_3) to
                                stringResource(R.string.questions_about_league_label_3),

                        stringResource(R.string.questions_about_league_title_4) to
                                stringResource(R.string.questions_about_league_label_4),

                        stringResource(R.string.questions_about_league_title_5) to
                                stringResource(R.string.questions_about_league_label_5)
                    )

                    AboutLeagueContestComponent(
                        titleAboutLeague = titleAbout,
                        labelAboutLeague = labelAbout,
                        questionsAboutLeague = listQuestionsAboutLeague
                    )
                }
            }

            item {
                ActiveLeagueListComponent(
                    title = state.activeLeagueTitle.ifEmpty {
                        stringResource(R.string.active_league_title)
                    },

                    activeContest = state.activeContest.filterNot { it.onlyInWeb },
                    visibilityLoading = state.isLoadingActiveContest,
                    navigateToLeague = navigateToLeague,
                    navigateToContests = navigateToContests
                )
            }
            item {
                InfoLeagueContestComponent(
                    eventModel = model,
                    currentTab = state.tab,
                    isAuthorized = state.isAutch,
                    isLoadingUser = state.isLoadingUser,
                    isShowMore = state.isShowMore,
                    currentUser = state.currentUser,
                    dateContests = state.dateContests,
                    chipPrizes = state.chipPrizes,
                    chipPrize = state.chipPrize ?: ChipDateModel(0L, false, "", 0, "", ""),
                    competitions = state.listUserCompetitions,
                    onClickTab = onClickTabLayout,
                    onClickChip = onClickChip,
                    onClickChipPrize = onClickChipPrize,
                    onClickMore = onClickMore,
                    prizes = state.prizes,
                    onAuthClick = onAuthClick,
                    onUserClick = onUserClick
                )
            }

            item {
                // Each of the four advantage texts falls back on its own. State can supply the
                // link text while the start and end still come from resources, or the reverse.
                HowToGetAnAdvantageComponent(
                    title = state.titleForAdvantage.ifEmpty {
                        stringResource(R.string.how_to_get_an_advantage_title)
                    },

                    labelStart = state.labelStartForAdvantage.ifEmpty {
                        stringResource(R.string.how_to_get_an_advantage_label_start)
                    },

                    labelLink = state.labelLinkForAdvantage.ifEmpty {
                        stringResource(R.string.how_to_get_an_advantage_link)
                    },

                    labelEnd = state.labelEndForAdvantage.ifEmpty {
                        stringResource(R.string.how_to_get_an_advantage_label_end)
                    },
                )
            }

            item {
                // Title and label fall back independently in the same way as the sections above.
                HowGoToLeagueComponent(
                    title = state.titleHowGoToLeague.ifEmpty {
                        stringResource(R.string.title_how_go_to_league)
                    },

                    label = state.labelHowGoToLeague.ifEmpty {
                        stringResource(R.string.label_how_go_to_league)
                    },
                )
            }

            item {
                // Fixed 24 dp gap between the text sections and the banner.
                Spacer(modifier = Modifier.height(24.dp))
            }

            item {
                // The banner's onNavigateTo is wired to onBackPressed, so tapping it invokes the
                // same host callback as the header's back action.
                LeagueBannerComponent(onNavigateTo = onBackPressed)
            }

            item {
                // Fixed 30 dp bottom padding after the banner, as the last list item.
                Spacer(modifier = Modifier.height(30.dp))
            }

        }
    }
}
