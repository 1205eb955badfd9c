/*
 * Shows a centered placeholder for a contest list with nothing in it. It stacks a star image, a
 * bold gray heading whose wording depends on the type argument, and a smaller centered note saying
 * contests will be shown here.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.syvevo.rbforecasts.R
import ru.syvevo.uiCompose.theme.gray700

@Composable
fun EmptyContest(type: Int) {
    // The full-size Box centers the Column both ways in whatever space the caller gives it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(id = R.drawable.ic_star_can_not_add_forecast),
                contentDescription = "",
                modifier = Modifier,
            )
            // A type of 0 selects the no-active-contests text; any other value, for example 1 or
            // 5, selects the no-closed-contests text.
            Text(
                text = if (type == 0) stringResource(id = R.string.there_are_not_active_contests) else stringResource(
                    id = R.string.there_are_not_closed_contests,
                ),
                color = gray700,
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
            )
            // The 24dp side padding and centered alignment keep the wrapped lines of this longer
            // note away from the screen edges.
            Text(
                text = stringResource(id = R.string.contests_will_shown_here),
                modifier = Modifier.padding(horizontal = 24.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Center,
            )
        }
    }
}
