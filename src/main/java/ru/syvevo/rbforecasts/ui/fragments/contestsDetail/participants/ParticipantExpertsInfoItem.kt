/*
 * Draws the explanatory text under the participants heading inside a lazy-grid item, with a 24 dp
 * gap above it.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import ru.syvevo.rbforecasts.R

/**
 * When the text given here is null, the string resource is shown in its place.
 */
internal class ParticipantExpertsInfoItem(private val formattedParticipantText: String?){


    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // The spacer is emitted before the text, so the gap sits above it in whatever layout the
        // caller places both in.
        Spacer(modifier = Modifier.height(24.dp))

        // The elvis operator makes any non-null string win, even an empty one, and only null falls
        // back to the resource.
        Text(
            text = formattedParticipantText ?: stringResource(
                id = R.string.txt_contest_experts_info
            ),
            style = TextStyle(
                color = Color(0xFF000000),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.roboto_regular_400)),
                lineHeight = 20.sp,
            )
        )
    
        
    }
}
