/*
 * Renders a fixed-size clickable card for one discussion comment: an initials avatar, the author
 * name, an optional subtitle, the date, up to four lines of body text, and a footer with like and
 * dislike counters and a reply count. DiscussionCommentItem builds the layout and calls the
 * private LikeButton twice, once for likes and once for dislikes, turning `reaction` into a
 * highlight flag for each. No state is held here: everything comes from parameters, and the only
 * click handling is onItemClick on the whole card.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.syvevo.uiCompose.theme.itemScrollingCalendarBgSelectedColor

/**
 * `reaction` picks which counter is highlighted: 1 highlights the like button and -1 the dislike
 * button. Any other value, including the default 0, highlights neither. The counters have no click
 * handlers of their own, so a tap anywhere on the card calls onItemClick.
 */
@Composable
fun DiscussionCommentItem(
    modifier: Modifier = Modifier,
    authorName: String,
    authorSubtitle: String?,
    authorInitials: String,
    publishedDate: String,
    content: String,
    likeIconRes: Int,
    likeCount: Int,
    reaction: Int = 0,
    dislikeIconRes: Int,
    dislikeCount: Int,
    replies: Int,
    onItemClick: () -> Unit
) {
    // The padding comes before width and height, so it sits outside the card. The card itself is
    // 274x180 dp and takes up 290x196 dp in layout. Because clickable comes after the size, taps
    // in the padding do not call onItemClick.
    Card(
        modifier = modifier
            .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
            .width(274.dp)
            .height(180.dp)
            .clickable { onItemClick() },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = itemScrollingCalendarBgSelectedColor
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(Color(0xFFE3F2FF), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = authorInitials,
                        style = TextStyle(
                            color = Color(0xFF2196F3),
                            fontSize = 12.sp
                        )
                    )
                }
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives this column whatever width is left after the 32 dp avatar and
                // the 8 dp spacer, so long names are cut off with an ellipsis instead of pushing
                // past the card edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = authorName,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(fontSize = 14.sp)
                    )
                    // When the subtitle is null, this line is left out and the date moves up
                    // directly under the name.
                    authorSubtitle?.let {
                        Text(
                            text = it,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = TextStyle(
                                color = Color(0xFFBDBDBD),
                                fontSize = 12.sp
                            )
                        )
                    }
                    Text(
                        text = publishedDate,
                        style = TextStyle(
                            color = Color(0xFFBDBDBD),
                            fontSize = 12.sp
                        )
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // The card has a fixed height, so the body is capped at four lines with an ellipsis
            // and cannot push the footer out of view.
            Text(
                text = content,
                maxLines = 4,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(fontSize = 14.sp)
            )
            // This weighted spacer takes up the remaining height, which keeps the footer at the
            // bottom of the card however short the content is.
            Spacer(Modifier.weight(1f))
            Row(verticalAlignment = Alignment.CenterVertically) {
                LikeButton(likeIconRes, likeCount, reaction == 1)
                Spacer(Modifier.width(8.dp))
                LikeButton(dislikeIconRes, dislikeCount, reaction == -1)
                // This weighted spacer pushes the reply count to the right edge of the footer.
                Spacer(Modifier.weight(1f))
                Text(
                    text = replies.toString(),
                    style = TextStyle(
                        color = Color(0xFFBDBDBD),
                        fontSize = 12.sp
                    )
                )
            }
        }
    }
}

@Composable
private fun LikeButton(iconRes: Int, count: Int, isLiked: Boolean, modifier: Modifier = Modifier) {
    // When highlighted, the button uses the same background and text colours as the avatar circle.
    // When not highlighted, it has no background and uses the same colour as the date and subtitle
    // text.
    val bgColor = if (isLiked) Color(0xFFE3F2FF) else Color.Transparent
    val textColor = if (isLiked) Color(0xFF2196F3) else Color(0xFFBDBDBD)
    val iconTint = if (isLiked) Color(0xFF2196F3) else Color(0xFFBDBDBD)

    Row(
        modifier = modifier
            .background(bgColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // count text.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = iconTint
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = count.toString(),
            style = TextStyle(
                color = textColor,
                fontSize = 12.sp
            )
        )
    }
}
