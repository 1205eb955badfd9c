/*
 * Defines the three calculator block kinds and the card that draws one block: a white title row
 * with an info icon, then the caller's content, 8 dp apart. The card only reports the tapped
 * block's kind through onInfoDialogShow, leaving the caller to choose which dialog to open.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.syvevo.rbforecasts.R

/**
 * Which block of the points calculator an info tap is about; each opens its own explanation.
 */
sealed interface BlockType {
    data object PlaceType : BlockType
    data object ContestType : BlockType
    data object ParticipantType : BlockType
}

/**
 * One block of the points calculator: its title with an info icon (a tap calls onInfoDialogShow
 * with blockType) above the block's input.
 */
@Composable
fun CalculatorCard(
    title: String,
    content: @Composable () -> Unit,
    blockType: BlockType,
    onInfoDialogShow: (BlockType) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The icon is centred vertically against the title text.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.width(6.dp))
            // contentDescription reuses the title so screen readers announce the block. clickable
            // comes before padding, so the 2 dp padding is inside the tap area.
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = title,
                tint = Color.White.copy(alpha = 0.6f),
                modifier = Modifier
                    .clickable { onInfoDialogShow(blockType) }
                    .padding(2.dp),
            )
        }
        // The caller's input is drawn below the title row with no wrapper of its own.
        content()
    }
}
