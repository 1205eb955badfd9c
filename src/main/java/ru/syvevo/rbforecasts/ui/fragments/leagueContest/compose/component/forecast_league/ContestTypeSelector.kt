/*
 * Draws a 56dp rounded field that shows the label of the currently selected contest type, which is
 * the first triple whose Boolean flag is true. Tapping the field passes the whole contestTypes
 * list to onContestTypeDialogShow, and nothing here changes the selection. When readOnly is true,
 * taps do nothing and the grey prompt and dropdown arrow are hidden, leaving only the selected
 * label.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.ContestType

@Composable
internal fun ContestTypeSelector(
    inputBackground: Color,
    readOnly: Boolean,
    onContestTypeDialogShow: (List<Triple<String, Boolean, ContestType>>) -> Unit,
    contestTypes: List<Triple<String, Boolean, ContestType>>,
) {
    // Padding comes after background, so the rounded background fills the whole box while the
    // content is inset 12dp horizontally and 6dp vertically.
    val modifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
        .background(inputBackground, RoundedCornerShape(8.dp))
        .padding(horizontal = 12.dp, vertical = 6.dp)

    // Remembered so the same source survives recomposition; it is used with indication = null, so
    // taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // readOnly is checked at tap time, so the Box stays clickable but ignores taps.
                if (!readOnly) onContestTypeDialogShow(contestTypes)
            },
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            if (!readOnly) {
                Text(
                    text = "Выберете механику",
                    color = Color.Gray,
                    fontSize = 11.sp
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // At least one triple must have second == true, otherwise first throws
            // NoSuchElementException; if several are flagged, the earliest is shown.
            val selectedContestType = contestTypes.first { it.second }
            Text(text = selectedContestType.first, color = Color.Black, fontSize = 15.sp)
        }

        if (!readOnly) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_bottom),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd),
                tint = Color.Gray
            )
        }
    }
}
