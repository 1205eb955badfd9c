/*
 * Draws a tappable league subscription banner: a rounded card holding a blurred, cropped
 * background image, a title and label from string resources, and a white card at the bottom. The
 * Box stacks these layers, and each child places itself with its own align modifier. The banner
 * takes no state, and its only link to the caller is the onNavigateTo callback, which runs when
 * the bottom card is tapped.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.theme.BodyTextStyles
import ru.syvevo.uiCompose.theme.BoldTextStyles
import ru.syvevo.uiCompose.theme.Spaces
import ru.syvevo.uiCompose.theme.black
import ru.syvevo.uiCompose.theme.pantom
import ru.syvevo.uiCompose.theme.roboto
import ru.syvevo.uiCompose.utils.simpleClickable

@Composable
fun LeagueBannerComponent(onNavigateTo: () -> Unit) {

    // The outer card fixes the banner's height and fills the available width, and its padding
    // insets the rounded surface from its neighbours.
    androidx.compose.material.Card(
        modifier = Modifier
            .height(Spaces.space175)
            .fillMaxWidth()
            .padding(Spaces.space8),
        shape = RoundedCornerShape(Spaces.space16),
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The Image is declared first, so it sits beneath the texts and the bottom card. Blur
            // comes before background in the chain, so the black fill and the cropped picture are
            // blurred together, and black shows wherever the crop leaves no picture.
            Image(
                painter = painterResource(id = R.drawable.bg_league_banner),
                contentDescription = "Contest header",
                modifier = Modifier
                    .blur(Spaces.space16)
                    .fillMaxSize()
                    .background(black),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )


            // The Column is pinned to the top and stacks the title above the label. The title's
            // fillMaxWidth stretches the Column to the full card width.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(Spaces.space4),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title fills the width, so TextAlign.Center centres the title across the
                // whole banner.
                Text(
                    text = stringResource(id = R.string.subscribe_league_banner_title),
                    modifier = Modifier
                        .padding(
                            horizontal = Spaces.space12,
                            vertical = Spaces.space4
                        )
                        .fillMaxWidth(),
                    color = Color.White,
                    fontFamily = pantom,
                    textAlign = TextAlign.Center,
                    style = BoldTextStyles.Default,
                )

                // With no fillMaxWidth, the label wraps its own width, so TextAlign.Center only
                // centres its lines within that width. The Column's Start alignment then places
                // the whole label against the left edge.
                Text(
                    text = stringResource(id = R.string.subscribe_league_banner_label),
                    modifier = Modifier
                        .padding(
                            horizontal = Spaces.space12,
                            vertical = Spaces.space4
                        ),

                    fontFamily = roboto,
                    textAlign = TextAlign.Center,
                    style = BodyTextStyles.MediumW400.copy(
                        color = Color.White
                    ),
                )
            }

            // The click modifier comes before padding in the chain, so taps are caught across the
            // whole bottom strip. That includes the padding band around the smaller white card.
            Card(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(Spaces.space60)
                    .fillMaxWidth()
                    .simpleClickable { onNavigateTo() }
                    .padding(
                        horizontal = Spaces.space16,
                        vertical = Spaces.space12
                    ),
                shape = RoundedCornerShape(Spaces.space8),
                backgroundColor = Color.White
            ) {



            }
        }
    }
}


/**
 * The preview passes an empty lambda, so tapping the bottom card in the preview does nothing.
 */
@Preview
@Composable
fun LeagueBannerComponentPrev() {
    LeagueBannerComponent {}
}
