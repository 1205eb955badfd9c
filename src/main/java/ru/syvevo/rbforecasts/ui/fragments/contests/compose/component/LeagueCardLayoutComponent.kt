/*
 * Draws a tappable league banner: a fixed-height Card whose only content is a cropped drawable,
 * with a tap forwarded to navigateToLeague. The component keeps no state.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.utils.simpleClickable

/**
 * As the Row's only weighted child, the image takes all the width whatever the weight value, so
 * SpaceBetween has no space left to distribute.
 */
private val leagueCardLayoutComponentLambda: @Composable ColumnScope.() -> Unit = {
    Row(
        Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ContentScale.Crop fills the card's height and cuts off whatever overflows at the sides.
        Image(
            modifier = Modifier
                .weight(2f)
                .fillMaxHeight(),
            painter = painterResource(id = R.drawable.league_banner),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun LeagueCardLayoutComponent(
    navigateToLeague: () -> Unit,
) {
    // The 100dp height includes the 4dp top and bottom padding added at the Card, so the visible
    // card is 100 - 4 - 4 = 92dp tall.
    val modifier = Modifier
        .simpleClickable { navigateToLeague() }
        .fillMaxWidth()
        .height(100.dp)
    // The Card uses default elevation and 12dp corners and takes its body from the shared
    // file-level lambda.
    Card(
        modifier = modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(),
        content = leagueCardLayoutComponentLambda,
    )
}
