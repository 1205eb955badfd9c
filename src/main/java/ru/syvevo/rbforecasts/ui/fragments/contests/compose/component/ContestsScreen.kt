/*
 * Renders the contests screen: a toolbar, sport chips, an Active/Closed tab row and a paged list
 * of contest cards, with an optional league card and a discussion block placed inside the list.
 * The public composable takes its state from the view model and turns chip, tab and error events
 * into intents; the private overload lays the screen out; ContestListComponent chooses between
 * loading, empty and list views. Both paging flows are collected on every composition, and
 * `state.tab` selects which one is shown. Comment bodies are parsed from HTML and passed through
 * removeEmptyLines before display.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import android.text.Spanned
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import org.koin.androidx.compose.koinViewModel
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.extensions.getUserLabel
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.ContestsComposeViewModel
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.model.ContestsState
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.mvi.ContestsIntent
import ru.syvevo.rbforecasts.utils.RBUtil
import ru.syvevo.uiCompose.components.ChipsStandardComponent
import ru.syvevo.uiCompose.components.ContestsScreenLoading
import ru.syvevo.uiCompose.components.TabsStandardComponents
import ru.syvevo.uiCompose.components.ToolbarStandardComponent

/**
 * Entry point. It resolves the view model through Koin unless one is passed in, and forwards
 * navigation callbacks unchanged, while chip clicks, tab clicks and paging errors are sent to the
 * view model as intents.
 */
@Composable
fun ContestsScreen(
    model: ContestsComposeViewModel = koinViewModel(),
    onBackPressed: () -> Unit,
    navigateToContest: (contestId: String, isTournament: Boolean) -> Unit,
    navigateToLeague: () -> Unit,
    onMoreClick: () -> Unit,
    onWriteCommentClick: () -> Unit,
    onCommentClick: (Long) -> Unit,
) {
    // The state is read once per composition, so each new `viewState` value produces a fresh call
    // into the private overload.
    val viewState = model.viewState

    ContestsScreen(
        model = model,
        state = viewState,
        onBackPressed = onBackPressed,
        navigateToContest = navigateToContest,
        navigateToLeague = navigateToLeague,
        onClickChip = {
            model.onIntent(ContestsIntent.OnChipClick(it))
        },
        onClickTabLayout = {
            model.onIntent(ContestsIntent.OnClickTab(it))
        },
        onMoreClick = onMoreClick,
        onWriteCommentClick = onWriteCommentClick,
        onCommentClick = {
            onCommentClick(it)
        },
        onError = {
            model.onIntent(ContestsIntent.OnError)
        },
    )
}

@Composable
private fun ContestsScreen(
    model: ContestsComposeViewModel,
    state: ContestsState,
    onBackPressed: () -> Unit,
    navigateToContest: (contestId: String, isTournament: Boolean) -> Unit,
    navigateToLeague: () -> Unit,
    onClickChip: (Long) -> Unit,
    onClickTabLayout: (Int) -> Unit,
    onMoreClick: () -> Unit,
    onWriteCommentClick: () -> Unit,
    onCommentClick: (Long) -> Unit,
    onError: () -> Unit,
) {
    // Both pagers are collected even though only one is shown, so switching tabs only changes
    // which collected list is passed down.
    val pagerItemsActive = state.pagerContestsActive.collectAsLazyPagingItems()
    val pagerItemsNotActive = state.pagerContestsNotActive.collectAsLazyPagingItems()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ToolbarStandardComponent(
            title = stringResource(R.string.contests),
            navigationIcon = R.drawable.ic_arrow_back,
            onNavigationClick = onBackPressed,
        )
        ChipsStandardComponent(
            list = state.sportsContests,
            onClickChip = onClickChip,
        )
        TabsStandardComponents(
            tabs = listOf(
                stringResource(R.string.active),
                stringResource(R.string.closed),
            ),
            onClickTab = onClickTabLayout,
        )

        // Tab index 0 is Active; any other index shows the closed contests, matching the order of
        // the two tab labels above.
        ContestListComponent(
            model = model,
            state = state,
            pagerContests = if (state.tab == 0) pagerItemsActive else pagerItemsNotActive,
            navigateToContest = navigateToContest,
            navigateToLeague = navigateToLeague,
            onMoreClick = onMoreClick,
            onWriteCommentClick = onWriteCommentClick,
            onCommentClick = onCommentClick,
            onError = onError
        )
    }
}

@Composable
private fun ContestListComponent(
    model: ContestsComposeViewModel,
    state: ContestsState,
    pagerContests: LazyPagingItems<UIContestsModel>,
    navigateToContest: (contestId: String, isTournament: Boolean) -> Unit,
    navigateToLeague: () -> Unit,
    onMoreClick: () -> Unit,
    onWriteCommentClick: () -> Unit,
    onCommentClick: (Long) -> Unit,
    onError: () -> Unit,
) {
    // The context is needed only to format comment publication dates through RBUtil.
    val context = LocalContext.current

    // The league card is shown only while this flow emits true; collection stops when the
    // lifecycle is no longer active.
    val forecastStatusUserRegState = model.forecastStatusStateFlow.collectAsStateWithLifecycle()
    // Only the refresh state is checked, so append or prepend loading at the end of the list does
    // not bring back the full-screen loader.
    val loadState = pagerContests.loadState.refresh

    // A view-model load or a paging refresh shows ContestsScreenLoading instead of the list.
    if (!state.isLoading && loadState !is LoadState.Loading) {
        // An empty placeholder is shown only after a refresh has completed with zero items. The
        // LazyColumn below is still composed after it, so the league card can appear under the
        // placeholder.
        if (pagerContests.itemCount == 0 && loadState is LoadState.NotLoading) {
            EmptyContest(state.tab)
        }

        if (loadState is LoadState.Error) {
            // The effect is keyed on the error value, so onError fires once per distinct refresh
            // error and not on every recomposition.
            LaunchedEffect(loadState) {
                onError()
            }
        }

        LazyColumn(
            modifier = Modifier
                .padding(vertical = 8.dp),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
        ) {
            // The league card is a separate leading item, so paging indexes below are unaffected
            // by it.
            if (state.tab == 0 && forecastStatusUserRegState.value) {
                item {
                    LeagueCardLayoutComponent(
                        navigateToLeague = navigateToLeague,
                    )
                }
            }

            // One slot per paged item. Reading `pagerContests[index]` also tells Paging which
            // position is being viewed, which can trigger further page loads.
            items(pagerContests.itemCount) {
                // The discussion block is placed before the second contest
                if (it == 1) {
                    // The discussion block appears only on the Active tab when there is at least
                    // one comment, and only if the list has two or more items, since it is drawn
                    // inside slot 1.
                    if (state.tab == 0 && state.commentCount != 0) {
                        // The count is shown as text, for example 12 becomes "12".
                        val textComment = state.commentCount.toString()

                        DiscussionLayoutComponent(
                            content = {
                                LazyRow(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    contentPadding = PaddingValues(horizontal = 8.dp),
                                ) {
                                    items(state.commentList.size) { index ->
                                        val comment = state.commentList[index]

                                        // HTML parsing is cached per content string, so
                                        // recompositions of the same comment do not re-parse it.
                                        val content = remember(comment.content) {
                                            HtmlCompat.fromHtml(
                                                comment.content,
                                                HtmlCompat.FROM_HTML_MODE_LEGACY,
                                            ).removeEmptyLines()
                                        }

                                        // The author name is built by formatting first and last
                                        // name through a resource template, so the separator comes
                                        // from resources.
                                        DiscussionCommentItem(
                                            modifier = Modifier,
                                            authorName = stringResource(
                                                R.string.merge_two_strings,
                                                comment.author.firstName,
                                                comment.author.lastName
                                            ),
                                            authorInitials = comment.author.initials,
                                            publishedDate = RBUtil.getStringDateLocale(
                                                context,
                                                comment.publishedAt
                                            ),
                                            content = content,
                                            likeCount = comment.likes.likes,
                                            dislikeCount = comment.likes.dislikes,
                                            reaction = comment.likes.userLike,
                                            authorSubtitle = comment.author.label,
                                            likeIconRes = R.drawable.ic_like_gray,
                                            dislikeIconRes = R.drawable.ic_deslike_gray,
                                            replies = comment.childrenCount,
                                            onItemClick = {
                                                onCommentClick(comment.id.toLong())
                                            },
                                        )
                                    }
                                }
                            },
                            onMoreClick = onMoreClick,
                            onWriteCommentClick = onWriteCommentClick,
                            countComments = textComment,
                            comments = R.string.discussions,
                            writeComment = R.string.write_comment,
                            iconButton = R.drawable.arrow_right_black
                        )
                    }

                    // In this branch `it` is 1, so this is the same item the else branch would
                    // read, drawn after the discussion block.
                    val contest = pagerContests[1]

                    if (contest != null) {
                        // A card is drawn only when `onlyInWeb` equals false, so web-only contests
                        // occupy a slot but render nothing.
                        if (contest.onlyInWeb == false) {
                            ContestCard(
                                contest = contest,
                                onContestClick = {
                                    navigateToContest(it, contest.isTournament)
                                }
                            )
                        }
                    }
                } else {
                    // Every slot other than 1 shows just its own contest. A null result means the
                    // placeholder for that position has not loaded yet, and nothing is drawn.
                    val contest = pagerContests[it]

                    if (contest != null) {
                        if (contest.onlyInWeb == false) {
                            ContestCard(
                                contest = contest,
                                onContestClick = {
                                    navigateToContest(it, contest.isTournament)
                                }
                            )
                        }
                    }
                }
            }
        }
    } else {
        // The loader also covers the first frame, before the refresh state has left Loading.
        ContestsScreenLoading()
    }
}

/**
 * Matches a newline, any run of whitespace (including further newlines) and a final newline. The
 * greedy `\s*` means "a\n\n\nb" is one match.
 */
private val EMPTY_LINES_REGEX = "\n\\s*\n".toRegex()

/**
 * Removes each matched run entirely, newlines included, so "a\n\nb" becomes "ab" while "a\nb" is
 * left as is. The result is a plain String, so the spans produced by HtmlCompat are not kept.
 */
fun Spanned.removeEmptyLines(): String {
    return this.replace(EMPTY_LINES_REGEX, "")
}
