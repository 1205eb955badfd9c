package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ru.syvevo.rbforecasts.R

/**
 * fillMaxSize takes all the space the enclosing Column gives. With a single weighted child,
 * SpaceBetween has nothing to distribute.
 */
private val leagueCardLayoutComponentLambda: @Composable ColumnScope.() -> Unit = {
    Row(
        Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As the only weighted child, weight(2f) takes the whole row width whatever its value.
        // Crop scales the banner to cover that box and clips the overflow. A null
        // contentDescription marks the image as decorative for accessibility services.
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
