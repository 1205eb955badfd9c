/*
 * Draws the participants section heading inside a lazy-grid item.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.syvevo.rbforecasts.R

/**
 * A null title means the default heading from the string resources is shown.
 */
internal class ParticipantTitleItem(private val participantTitle: String?){


    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // This uses the same size, weight, font and line height as the "more contests" heading, so
        // both headings look alike.
        Text(
            text = participantTitle ?: stringResource(
                id = R.string.txt_contest_experts
            ),
            style = TextStyle(
                color = Color(0xFF000000),
                fontSize = 18.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.roboto_bold_700)),
                lineHeight = 24.sp,
            )
        )
    
        
    }
}
