/*
 * Hosts a playoff match info sheet inside a ComposeView and hands the fragment a callback to open
 * it. Calling fragment.onShowPlayoffDetails with a pair makes the view visible and sets the state
 * that PlayoffMatchInfo reads, and its close lambda hides the view again. The callback is set only
 * once invoke has run in a composition.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import ru.syvevo.domain.model.contests.BracketStageInfoPair
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.component.PlayoffMatchInfo

/**
 * Composition for playoff match info.
 */
internal class PlayoffMatchInfoContent(
    private val thisApply: ComposeView,
    private val fragment: ContestMatchesFragment,
) {
    @Composable
    operator fun invoke() {
        var refInfoDetails by remember { mutableStateOf(false) }
        var pair by remember { mutableStateOf<BracketStageInfoPair?>(null) }

        PlayoffMatchInfo(
            refInfoDetails,
            pair,
            {
                // The pair is left as it is on close, so the last match stays in state until the
                // next open replaces it.
                refInfoDetails = false
                thisApply.visibility = View.GONE
            },
        )

        // Lets the fragment open the sheet with the chosen match
        DisposableEffect(Unit) {
            fragment.onShowPlayoffDetails = {
                thisApply.visibility = View.VISIBLE
                refInfoDetails = true
                pair = it
            }
            onDispose { }
        }
    }
}
