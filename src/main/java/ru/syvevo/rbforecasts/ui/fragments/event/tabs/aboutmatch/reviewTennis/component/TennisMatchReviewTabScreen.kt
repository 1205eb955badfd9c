/*
 * Renders the tennis point-by-point review tab. The public entry gets a view model from Koin,
 * built from the first status and point values, and sends later changes to it as an update intent.
 * While the view state has no set, ten shimmer rows are shown. Once a set exists, a stateless
 * inner screen draws a header, a chip row, the set's game list and an info block. A chip click
 * produces a new chip list with only the tapped chip active and hands it back to the view model.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.UiTennis
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint.UiTennisPointByPointGame
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint.UiTennisPointByPointSet
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.TennisMatchReviewTabViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.component.tennisMatchReviewItemComponent.TennisMatchReviewItemComponent
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.model.TennisMatchReviewTabParams
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.mvi.TennisMatchReviewTabIntent
import ru.syvevo.uiCompose.components.ChipsStandardTextComponent
import ru.syvevo.uiCompose.components.ShimmerAnimationComponent
import ru.syvevo.uiCompose.theme.TitleTextStyles
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.blue100
import ru.syvevo.uiCompose.theme.blue500
import ru.syvevo.uiCompose.theme.gray100
import ru.syvevo.uiCompose.theme.gray600
import ru.syvevo.uiCompose.theme.gray90
import ru.syvevo.uiCompose.theme.roboto

@Composable
fun TennisMatchReviewTabScreen(
    status: UIStatus = UIStatus.NONE,
    tennis: UiTennis? = null,
    point: UiTennisPointByPoint? = null
) {

    // koinViewModel returns the same instance on later recompositions, so the parameters lambda
    // only shapes the first creation; later values arrive through the effect below.
    val viewModel: TennisMatchReviewTabViewModel =
        koinViewModel(parameters = { parametersOf(TennisMatchReviewTabParams(status, point)) })
    // Later status and point changes reach the kept view model through its update intent; the
    // creation parameters themselves are already applied, and resending them would reset the chips.
    LaunchedEffect(status, point) {
        if (TennisMatchReviewTabParams(status, point) != viewModel.tennisMatchReviewTabParams) {
            viewModel.onIntent(TennisMatchReviewTabIntent.UpdateSets(point, status))
        }
    }

    val viewState = viewModel.viewState

    // The loading screen is chosen only by a null set in the view state, whatever the chips hold;
    // the set comes from the view model, not straight from the point argument.
    viewState.set?.let { set ->
        TennisMatchReviewTabScreen(
            tennis, status, set, viewState.chips
        ) { chipsList, index ->
            viewModel.onIntent(TennisMatchReviewTabIntent.OnClickChips(chipsList, index))
        }
    } ?: run {
        TennisMatchReviewLoadingScreen()
    }
}

/**
 * Stateless overload that reads nothing from the view model. Each chip triple holds an id that is
 * compared with the clicked buttonId, a string kept as is, and the active flag.
 */
@Composable
private fun TennisMatchReviewTabScreen(
    tennis: UiTennis? = null,
    status: UIStatus = UIStatus.NONE,
    set: UiTennisPointByPointSet? = null,
    chips: List<Triple<Int, String, Boolean>>,
    onChipsClick: (chipsList: List<Triple<Int, String, Boolean>>, position: Int) -> Unit,
) {

    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = gray100),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(id = R.string.review_label_tennis),
                modifier = Modifier
                    .padding(Spaces.space16)
                    .fillMaxWidth(),
                color = gray600,
                style = TitleTextStyles.H5.copy(fontFamily = roboto)
            )
        }
        ChipsStandardTextComponent(
            modifier = Modifier.padding(Spaces.space16),
            list = chips,
            selectedColor = blue100,
            unselectedColor = gray90,
            selectedTextColor = blue500,
            unselectedTextColor = gray600
        ) { buttonId ->
            val updatedList = chips.map { tile ->
                if (tile.first == buttonId) {
                    Triple(tile.first, tile.second, true) // Make the selected tile active
                } else {
                    Triple(tile.first, tile.second, false) // Deactivate all other tiles
                }
            }

            // The clicked chip id, not its list index, is passed as the position argument.
            onChipsClick(updatedList, buttonId)
        }
        // Status, set and tennis pass through unchanged; the list decides on placeholders itself.
        TennisMatchReviewList(status, set, tennis)

        TennisMatchReviewInfoComponent()
    }
}

@Composable
private fun TennisMatchReviewLoadingScreen() {
    Column {
        // A fixed count of ten rows of equal height stands in while loading; it does not follow
        // the number of games.
        repeat(10) {
            ShimmerAnimationComponent(
                modifier = Modifier
                    .padding(horizontal = Spaces.space16, vertical = Spaces.space2)
                    .fillMaxWidth()
                    .height(Spaces.space84)
            )
        }
    }
}

@Composable
fun TennisMatchReviewList(
    status: UIStatus = UIStatus.NONE,
    set: UiTennisPointByPointSet?,
    tennis: UiTennis? = null
) {
    // The rows need both players' data, so nothing is listed until it has arrived.
    if (tennis == null) return
    set?.let {
        if (set.games.isNotEmpty()) {
            // Each row is told whether it sits at index 0 and whether it sits at index size - 1; a
            // set with one game passes true for both.
            set.games.forEachIndexed { index: Int, item: UiTennisPointByPointGame ->

                key(item.id) {
                    TennisMatchReviewItemComponent(
                        status, item, set.number, set.duration,
                        index == 0, index == (set.games.size - 1), tennis
                    )
                }

            }
        } else {
            // The placeholder row is marked first but not last.
            TennisMatchReviewItemComponent(
                status,
                // Placeholder game shown while the set has no games yet
                UiTennisPointByPointGame(
                    number = 1,
                    serve = "home",
                    win = "",
                    points = emptyList(),
                    isBreak = false,
                    isTieBreak = false,
                    scoreHome = 0,
                    scoreAway = 0
                ),
                set.number, set.duration, true, false, tennis
            )
        }
    } ?: run {
        // With no set at all, the same placeholder game is shown with set number 0 and duration 0.
        TennisMatchReviewItemComponent(
            status,
            UiTennisPointByPointGame(
                number = 1,
                serve = "home",
                win = "",
                points = emptyList(),
                isBreak = false,
                isTieBreak = false,
                scoreHome = 0,
                scoreAway = 0
            ),
            0, 0, true, false, tennis
        )
    }
}

/**
 * The preview calls the public entry with every default, so a Koin view model must be resolvable
 * for it to render.
 */
@Preview
@Composable
fun TennisMatchReviewTabScreenPrev() {
    TennisMatchReviewTabScreen()
}
