/*
 * Renders one contest as a Material card with 12 dp corners. Its whole surface is one click
 * target. Inside, Coil's AsyncImage fetches the cover from the attachment URI above a padded
 * column that stacks the title, the date range and an optional participants line.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.extensions.getMonthDayShort

/**
 * A contest of the list: cover image, title, dates and participants. A tap hands on the contest's
 * slug, or its id as text when it has no slug.
 */
@Composable
fun ContestCard(
    contest: UIContestsModel,
    onContestClick: (String) -> Unit,
) {
    // The click key falls back twice. A null slug becomes empty, and an empty slug is replaced by
    // the id. So slug "final" yields "final", while a null or empty slug with id 42 yields "42".
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clickable { onContestClick(contest.slug.orEmpty().ifEmpty { contest.id.toString() }) },
        shape = RoundedCornerShape(12.dp),
        elevation = 2.dp,
    ) {
        Column {
            // The image loads asynchronously into a fixed 140 dp strip. Crop scales it to fill
            // that strip and trims the overflow, so every card keeps the same height whatever the
            // cover's aspect ratio. The title doubles as the accessibility description.
            AsyncImage(
                model = contest.attachment.fullUri,
                contentDescription = contest.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp),
                contentScale = ContentScale.Crop,
            )
            Column(modifier = Modifier.padding(12.dp)) {
                Text(text = contest.title, color = Color.Black, fontSize = 16.sp)
                // Both dates go through getMonthDayShort and fill, in start-then-end order, the
                // two placeholders of the from_to_date string resource.
                Text(
                    text = stringResource(
                        R.string.from_to_date,
                        contest.dateStart.getMonthDayShort(),
                        contest.dateEnd.getMonthDayShort()
                    ),
                    color = Color(0xFF6B6F7A),
                    fontSize = 14.sp,
                )
                // A null count composes no line at all. A count of 0 still shows, as the label, ":
                // " and 0.
                contest.participantsCount?.let {
                    Text(
                        text = stringResource(R.string.participants) + ": " + it,
                        color = Color(0xFF6B6F7A),
                        fontSize = 14.sp,
                    )
                }
            }
        }
    }
}
