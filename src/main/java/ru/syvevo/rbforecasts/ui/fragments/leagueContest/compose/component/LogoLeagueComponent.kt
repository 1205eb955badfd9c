/*
 * Draws the league-of-forecasters drawable as a heavily blurred, cropped backdrop over black
 * inside a Box, with no parameters or interaction. The Box has no size modifier, so the image's
 * fillMaxSize takes its size from whatever constraints the caller applies.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.theme.black

@Composable
fun LogoLeagueComponent() {

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A blur radius of 99.dp blurs the picture heavily, and the black background under it
        // shows through wherever the crop leaves empty space.
        Image(
            painter = painterResource(id = R.drawable.bg_league_of_forecasters),
            contentDescription = "Contest header",
            modifier = Modifier
                .blur(99.dp)
                .fillMaxSize()
                .background(black),
            contentScale = ContentScale.Crop
        )

    }
}
