package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.component.AdvantageInfo

/**
 * Composition for advantage info content.
 */
internal class AdvantageInfoContent(
    private val bestResultCount: Int,
    private val contestType: String,
    private val thisApply: ComposeView,
    private val fragment: ContestMatchesFragment,
) {
    @Composable
    operator fun invoke() {
        // These values survive recomposition through remember, but they are recreated if the
        // composition leaves and re-enters.
        var advantageInfoDetails by remember { mutableStateOf(false) }
        var advantagesState by remember { mutableStateOf<Advantages?>(null) }
        var advantageInfoTitle by remember { mutableStateOf("") }
        var advantageInfoDescription by remember { mutableStateOf("") }

        AdvantageInfo(
            advantagesState,
            advantageInfoDetails,
            {
                // Dismissal hides the host ComposeView and clears advantagesState, so a later open
                // never shows the previous advantage. Title and description are kept, but the next
                // open overwrites them.
                advantageInfoDetails = false
                thisApply.visibility = View.GONE
                advantagesState = null
            },
            advantageInfoTitle,
            advantageInfoDescription,
            bestResultCount,
            contestType,
        )

        // Lets the fragment open the sheet with the chosen advantage
        DisposableEffect(Unit) {
            // With the Unit key this runs once per entry into the composition. The lambda writes
            // straight into this composition's state. onDispose replaces
            // fragment.onShowDetails with a no-op.
            fragment.onShowDetails = { advantages, title, description ->
                thisApply.visibility = View.VISIBLE
                advantageInfoDetails = true
                advantagesState = advantages
                advantageInfoTitle = title
                advantageInfoDescription = description
            }
            onDispose { fragment.onShowDetails = { _, _, _ -> } }
        }
    }
}
