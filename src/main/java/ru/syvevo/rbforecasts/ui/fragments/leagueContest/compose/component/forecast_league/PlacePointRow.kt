/*
 * Draws one full-width rounded row whose background colour comes from the item, with the place
 * text at the left and the points text at the right. Both use the same dark 14sp style, but the
 * points are heavier (600 vs 400).
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Keeps no state and handles no clicks; everything shown comes from the given item.
 */
@Composable
fun PlacePointsRow(
    item: PlacePointsItem
) {
    // The background comes before the padding, so the colour also fills the 16dp/8dp padding area;
    // swapping them would leave an uncoloured margin.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = item.backgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // 👉 Место
        Text(
            text = item.place,
            style = TextStyle(
                color = Color(0xFF26282C),
                fontWeight = FontWeight(400),
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        )

        // The weighted spacer takes all leftover width, pushing the points to the right edge
        // despite Arrangement.Start; without it both texts would sit together at the left.
        Spacer(modifier = Modifier.weight(1f))

        // 👉 Очки
        Text(
            text = item.points,
            style = TextStyle(
                color = Color(0xFF26282C),
                fontWeight = FontWeight(600),
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        )
    }
}
