/*
 * Draws one lazy-grid row that puts a "more contests" heading on the left and a text button on the
 * right, spaced to opposite edges. The owner builds the class once with a click callback and then
 * calls it like a function inside a grid item. The button hands the click straight to that
 * callback; the class keeps no state of its own.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.syvevo.rbforecasts.R

/**
 * The callback is stored as given and is fired each time the button is pressed.
 */
internal class AllContestsButtonItem(private val onAllContestsClick: () -> Unit){


    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // SpaceBetween with full width pushes the heading and the button to the two edges, and
        // CenterVertically lines them up even though their heights differ.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The heading text always comes from the string resource, and its style sets every
            // value explicitly rather than taking them from a theme.
            Text(
                text = stringResource(
                    id = R.string.more_contests
                ),
                style = TextStyle(
                    color = Color(0xFF000000),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(R.font.roboto_bold_700)),
                    lineHeight = 24.sp,
                )
            )
    
            // The stored callback is passed as the click handler as is.
            TextButton(onClick = onAllContestsClick) {
            
            }
        }
    }
}
