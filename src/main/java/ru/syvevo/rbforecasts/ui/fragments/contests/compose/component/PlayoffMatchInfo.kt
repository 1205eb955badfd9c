/*
 * Shows one playoff pair from BracketStageInfoPair in a modal bottom sheet. Every text is read
 * from the pair during composition with null fallbacks, so pairs that are only partly filled still
 * render. The only state held here is the sheet state, and the caller owns visibility.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.syvevo.domain.model.contests.BracketStageInfoPair

/**
 * Public, unlike the other button lambdas in these files; it is the content of the sheet's "Ясно"
 * button.
 */
val playoffMatchInfoLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Ясно",
        color = Color.White,
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
    )
}

/**
 * Sheet with the games of one playoff pair: the two teams, then each game's score. It is composed
 * only while isVisible is true and a pair is set; closing is left to the caller through onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayoffMatchInfo(
    isVisible: Boolean,
    pair: BracketStageInfoPair?,
    onDismiss: () -> Unit,
) {
    // Returning early drops the ModalBottomSheet from composition, which removes it at once, and
    // forgets sheetState, so a fresh state is created the next time the sheet is shown.
    if (!isVisible || pair == null) return

    // skipPartiallyExpanded = true opens the sheet straight to full height, without the
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A swipe down or a tap on the scrim calls onDismiss, as the button does; nothing here resets
    // isVisible.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color(0xFFFFFFFF)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each side falls back from nameRu to its placeholder and then to "TBD"; for example,
            // team1 and team1Placeholder both null with team2.nameRu "A" gives "TBD — A".
            Text(
                text = "${pair.team1?.nameRu ?: pair.team1Placeholder ?: "TBD"} — " +
                    (pair.team2?.nameRu ?: pair.team2Placeholder ?: "TBD"),
                style = TextStyle(
                    color = Color(0xFF000000),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    lineHeight = 24.sp
                )
            )
            // A null matches list is treated as empty, so only the title and the button show; each
            // match gets a 12dp spacer above it.
            pair.matches.orEmpty().forEach { match ->
                Spacer(modifier = Modifier.height(12.dp))
                // Missing names become empty strings and missing goals a dash: home "H" with 2
                // goals and away "A" with null goals gives "H 2 : - A".
                Text(
                    text = "${match.home?.nameRu.orEmpty()} ${match.home?.goals ?: "-"} : " +
                        "${match.away?.goals ?: "-"} ${match.away?.nameRu.orEmpty()}",
                    style = TextStyle(
                        color = Color(0xFF2F3137),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 24.sp
                    )
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Calls the same onDismiss as the sheet's dismiss request, so both ways of closing
            // reach the caller alike.
            Button(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF0077EE)
                ),
                content = playoffMatchInfoLambda
            )
        }
    }
}
