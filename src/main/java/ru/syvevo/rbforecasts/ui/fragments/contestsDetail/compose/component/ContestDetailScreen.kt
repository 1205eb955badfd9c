/*
 * Shows a contest detail screen: the public entry point asks the view model to load the contest
 * with the given id and renders its view state. A private overload places a collapsing header
 * above a scrolling list. One swipeable state, shared with a nested-scroll connection, moves
 * between collapsed and expanded anchors, and its progress drives the header's motion. Header
 * fields come from the state's contest detail and fall back to empty or default values when it is
 * null. The list below shows twenty numbered cards.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.component

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.extensions.getMonthDayLong
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.ContestsDetailComposeViewModel
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.model.ContestsDetailState
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.model.SwipingStates
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.mvi.ContestsDetailIntent
import ru.syvevo.rbforecasts.utils.RBUtil
import ru.syvevo.uiCompose.components.MotionLayoutHeader
import ru.syvevo.uiCompose.theme.TitleTextStyles
import ru.syvevo.uiCompose.theme.gray600
import ru.syvevo.uiCompose.theme.green500

@Composable
fun ContestDetailScreen(
    model: ContestsDetailComposeViewModel = koinViewModel(),
    id: Int
) {
    // The effect is keyed on id, so recomposition does not resend the intent; only a new id
    // triggers a new load.
    LaunchedEffect(id) {
        model.onIntent(ContestsDetailIntent.GetContestDetailID(id))
    }
    ContestDetailScreen(model.viewState)
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun ContestDetailScreen(state: ContestsDetailState) {
    // The header starts expanded, and remember keeps this state across recompositions.
    val swipingState = rememberSwipeableState(SwipingStates.EXPANDED)
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // Swipe anchors are in pixels, so the box's maximum height is converted from dp with the
        // current density.
        val maxHeight = with(LocalDensity.current) { maxHeight.toPx() }
        // Built once with the same swipeable state, so scrolling in the list can also drive the
        // header between anchors.
        val connection = remember { ContestDetailScreenConnection(swipingState) }
        // Offset 0 is collapsed and the full height is expanded; a 2000 px box gives the swipe a
        // range of 0 to 2000.
        val anchors = mapOf(
            0f to SwipingStates.COLLAPSED, maxHeight to SwipingStates.EXPANDED
        )
        // With a 0.5 fractional threshold, a release past halfway snaps to the target anchor;
        // otherwise it returns to the start.
        Box(
            Modifier
                .fillMaxSize()
                .swipeable(
                    state = swipingState,
                    anchors = anchors,
                    orientation = Orientation.Vertical,
                    thresholds = { _, _ -> FractionalThreshold(0.5f) }
                )
                .nestedScroll(connection)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This value is 0 when expanded and 1 when collapsed. Moving toward COLLAPSED, a
                // fraction of 0.3 is passed as is; moving toward EXPANDED, 0.3 becomes 0.7. At
                // rest the fraction is 1, which gives 0 at EXPANDED and 1 at COLLAPSED.
                MotionLayoutHeader(
                    if (swipingState.progress.to == SwipingStates.COLLAPSED) swipingState.progress.fraction
                    else 1f - swipingState.progress.fraction,
                    {
                        val fullUri = state.contestDetail?.attachment?.fullUri
                        // A missing bank goes through orDefault before it is formatted with the
                        // ruble string, and a null formatting result becomes an empty string.
                        val priseSum = RBUtil.getFormatSize(
                            stringResource(R.string.ruble, state.contestDetail?.bank.orDefault())
                        ).orEmpty()
                        val bmLogo = state.contestDetail?.bookmaker?.logoWhite
                        val pageTitle = state.contestDetail?.title.orEmpty()
                        val roundValidity = state.contestDetail?.dateStart?.getMonthDayLong()
                            .orEmpty()
                        val roundValidityEnd =
                            state.contestDetail?.dateEnd?.getMonthDayLong().orEmpty()
                        // Missing start or end dates become empty strings, but they are still
                        // inserted into the range text.
                        val date = stringResource(R.string.from_to_date, roundValidity, roundValidityEnd)
                        // A null isEnded counts as not ended, so the status shows green and
                        // active.
                        val statusColor =
                            if (state.contestDetail?.isEnded == true) gray600 else green500
                        val statusText =
                            if (state.contestDetail?.isEnded == true) R.string.exited else R.string.active_status
                        val status = stringResource(statusText)
                        val participantsTitle = state.contestDetail?.participantsCount
                        // The back and share callbacks are empty, so these buttons currently do
                        // nothing.
                        HeaderContainerContestComponent(
                            image = fullUri,
                            prizeText = priseSum,
                            info = bmLogo,
                            title = pageTitle,
                            timeText = date,
                            showInfo = state.showShimmerInfo,
                            textStats = status,
                            backgroundColor = statusColor,
                            count = participantsTitle,
                            onBackClick = {},
                            onShareClick = {}
                        )
                    },
                    { ScrollableContent() },
                    {}
                )
            }
        }
    }
}

@Composable
fun ScrollableContent() {
    // flatten turns the single range into a list of 20 numbers, but only its size is used, so the
    // labels run from Item 0 to Item 19.
    val items = listOf(1..20).flatten()
    LazyColumn(modifier = Modifier.padding(bottom = 56.dp)) {
        items(items.size) { index ->
            ScrollableContentItem(id = index.toString())
        }
    }
}

@Composable
private fun ScrollableContentItem(id: String) {
    // Padding is applied after height, so each row takes 100dp while the card itself is 68dp tall,
    // with a 16dp margin on every side.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .padding(16.dp)
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text("Item $id", style = TitleTextStyles.H5)
        }
    }
}
