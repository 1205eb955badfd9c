/*
 * Draws one row of a contest-type choice list: the triple's string is the label and is passed back
 * on tap, its boolean shows a blue check mark, and its ContestType is not read here.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.ContestType
import ru.syvevo.uiCompose.theme.blue500
import ru.syvevo.uiCompose.utils.simpleClickable

@Composable
fun ContestTypeItem(
    item: Triple<String, Boolean, ContestType>,
    onItemClick: (String) -> Unit
) {
    // The padding comes before the click handler, so the 16dp above and below is part of the tap
    // area.
    Row(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .simpleClickable { onItemClick.invoke(item.first) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 24dp height matches the 24sp line height, so one line of text fits.
        Text(
            modifier = Modifier
                .height(24.dp),
            text = item.first,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                color = Color(0xFF26282C),
                lineHeight = 24.sp
            ),
        )
        // The weighted spacer fills the free width, so the check icon sits at the row's right end.
        Spacer(modifier = Modifier.weight(1f))
        // An unselected row draws nothing here and keeps no space for the icon.
        if (item.second) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                tint = blue500
            )
        }
    }
}
