/*
 * Builds a vertical stack with 8 dp gaps: a clickable header row, the caller's content slot, then
 * a full-width button. Every text and the icon arrive as resource ids, resolved with
 * stringResource and painterResource, so the layout stays fixed while the caller picks the
 * wording. Only countComments is plain text, and the caller formats it. The two callbacks only
 * forward taps, one from the header row and one from the button.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The discussion block of the contests list: a header with the comments title and count (a tap
 * opens the discussion through onMoreClick), the comment row given as content, and a button that
 * opens the discussion to write a comment.
 */
@Composable
fun DiscussionLayoutComponent(
    content: @Composable () -> Unit,
    onMoreClick: () -> Unit,
    onWriteCommentClick: () -> Unit,
    countComments: String,
    comments: Int,
    writeComment: Int,
    iconButton: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The clickable modifier comes before the padding, so the touch area spans the full width,
        // including the 16 dp side insets.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onMoreClick)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The comments parameter is a string resource id, not a count, and is looked up at
            // composition time.
            Text(text = stringResource(comments), color = Color.Black, fontSize = 18.sp)
            Text(
                text = countComments,
                modifier = Modifier.padding(start = 8.dp),
                color = Color(0xFF6B6F7A),
                fontSize = 16.sp,
            )
            // The weighted spacer takes all leftover width, pushing the icon to the far end
            // however long the two texts are.
            Spacer(modifier = Modifier.weight(1f))
            // The icon has no content description, so accessibility services skip it; the row's
            // texts describe the tap target.
            Image(painter = painterResource(iconButton), contentDescription = null)
        }
        // The caller's content sits between the header and the button and inherits the column's
        // full width and 8 dp spacing.
        content()
        // The container colour is set explicitly, and the label colour is set on the Text, so the
        // theme's defaults do not decide either.
        Button(
            onClick = onWriteCommentClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0077EE)),
        ) {
            Text(text = stringResource(writeComment), color = Color.White, fontSize = 16.sp)
        }
    }
}
