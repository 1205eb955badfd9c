/*
 * Renders a contest's participants tab as one two-column lazy grid. The title, the optional text,
 * a horizontal row of other contests with a button, the discussion header, each comment thread and
 * a footer each fill a whole row, while members take one cell each. Every tap goes to a caller
 * lambda, with ids and names picked out of the models here. The grid state feeds a derived flag
 * that is true while the discussion header is laid out on screen, and an effect reports each
 * change of that flag through onCommentFiledChange. ParticipantItem, MoreContestCard and
 * CommentThread draw the single cells and pass their taps up to the screen's lambdas.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.contests.Member
import ru.syvevo.domain.model.contests.Members
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.rbforecasts.R

/**
 * Key of the discussion header item; the visibility check looks for this exact key among the
 * visible grid items, so both uses must keep the same value.
 */
private const val COMMENTS_HEADER_KEY = "comments_header"

/**
 * The participants tab of a contest: its title and text, the participants in two columns, the
 * other active contests with a link to all of them, then the discussion with its comment threads,
 * "read more" and "write a comment". Every action is handed to the caller. onCommentFiledChange
 * tells whether the discussion is on screen, so the caller can show its send field.
 */
@Composable
fun ContestParticipantsScreen(
    modifier: Modifier = Modifier,
    participantsText: String?,
    participantsTitle: String?,
    members: Members?,
    activeContests: List<UIContestsModel>,
    comments: List<UICommentModel>,
    countOfComments: Int,
    isCommentsLoading: Boolean,
    onWriteComment: () -> Unit,
    onCommentFiledChange: (Boolean) -> Unit,
    onReadMoreClick: () -> Unit,
    onContestDetailClick: (Long) -> Unit,
    onAllContestsClick: () -> Unit,
    onDiscussClick: () -> Unit,
    onLikeButtonClick: (Long) -> Unit,
    onDislikeButtonClick: (Long) -> Unit,
    onReplyClick: (Int) -> Unit,
    onSendComment: (Int, String) -> Unit,
    onClickToForecaster: (Int, String) -> Unit,
) {
    val gridState = rememberLazyGridState()
    // derivedStateOf turns the per-frame layout info into a boolean, so readers recompose only
    // when the header enters or leaves the viewport, not on every scroll offset.
    val commentsVisible by remember {
        derivedStateOf { gridState.layoutInfo.visibleItemsInfo.any { it.key == COMMENTS_HEADER_KEY } }
    }
    // Runs on the first composition with the initial value and again on every change of the flag,
    // so the caller gets one call per transition.
    LaunchedEffect(commentsVisible) { onCommentFiledChange(commentsVisible) }

    // Two fixed columns: items given maxLineSpan fill a whole row, and the others take one column
    // each.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        state = gridState,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item(span = { GridItemSpan(maxLineSpan) }) { ParticipantTitleItem(participantsTitle)(this) }
        // Null or empty text leaves the row out entirely.
        if (!participantsText.isNullOrEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) { ParticipantExpertsInfoItem(participantsText)(this) }
        }
        // Null members or null data give no cells. Each member takes one column, so 5 members fill
        // three rows with the last one half empty. Keys carry prefixes so they cannot clash with
        // comment keys or the header key, because every key in one lazy grid must be distinct; two
        // members with the same id would still collide.
        items(members?.data.orEmpty(), key = { "member_${it.id}" }) { member ->
            ParticipantItem(member) { name -> onClickToForecaster(member.attributes?.externalId ?: 0, name) }
        }
        // The contest row and the all-contests button appear only when there is at least one other
        // active contest.
        if (activeContests.isNotEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(activeContests, key = { it.id }) { contest ->
                        MoreContestCard(contest = contest, onClick = { onContestDetailClick(contest.id) })
                    }
                }
            }
            item(span = { GridItemSpan(maxLineSpan) }) { AllContestsButtonItem(onAllContestsClick)(this) }
        }
        // Keyed so the visibility check above can find it. The title is the discussions string
        // plus the total in parentheses, e.g. a count of 12 appends " (12)".
        item(span = { GridItemSpan(maxLineSpan) }, key = COMMENTS_HEADER_KEY) {
            Text(
                text = stringResource(R.string.discussions) + " ($countOfComments)",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onDiscussClick)
                    .padding(vertical = 8.dp),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // Each root comment with its replies is one full-width item. Comment ids are widened to
        // Long for like and dislike, and an author's id is converted with toInt so that it can
        // share onClickToForecaster with participants.
        items(comments, key = { "comment_${it.id}" }, span = { GridItemSpan(maxLineSpan) }) { comment ->
            CommentThread(
                item = comment,
                onLikeComment = { onLikeButtonClick(it.id.toLong()) },
                onDislikeComment = { onDislikeButtonClick(it.id.toLong()) },
                onReplyClick = { onReplyClick(it.id) },
                onAuthorClick = { comment, name -> onClickToForecaster(comment.author.id.toInt(), name) },
            )
        }
        item(span = { GridItemSpan(maxLineSpan) }) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The spinner takes the place of read more while a page loads. Otherwise read more
                // appears only while fewer comments are loaded than the total: 10 of 25 shows it,
                // and 25 of 25 hides it.
                if (isCommentsLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                } else if (comments.size < countOfComments) {
                    Text(
                        text = stringResource(R.string.read_more),
                        modifier = Modifier
                            .clickable(onClick = onReadMoreClick)
                            .padding(8.dp),
                        color = Color(0xFF0077EE),
                        fontSize = 16.sp,
                    )
                }
                // The write button shows in every state, including loading and an empty
                // discussion.
                Button(
                    onClick = onWriteComment,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0077EE)),
                ) {
                    Text(text = stringResource(R.string.write_comment), color = Color.White, fontSize = 16.sp)
                }
            }
        }
    }
}

/**
 * A participant: photo and name; a tap hands on the name.
 */
@Composable
internal fun ParticipantItem(member: Member, onClick: (String) -> Unit) {
    // The title wins whenever it is non-null, even if it is empty. Otherwise first and last names
    // are joined and trimmed, so a first name Ann with no last name gives "Ann", and neither name
    // gives an empty string.
    val name = member.attributes?.title
        ?: "${member.attributes?.firstName.orEmpty()} ${member.attributes?.lastName.orEmpty()}".trim()
    Column(
        modifier = Modifier
            .clickable { onClick(name) }
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null at any step of the url chain leaves only the gray clipped circle, which also sits
        // behind the photo while it loads.
        AsyncImage(
            model = member.attributes?.photo?.data?.attributes?.url,
            contentDescription = name,
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(Color(0xFFE9EAED)),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = name, color = Color.Black, fontSize = 14.sp)
    }
}

/**
 * Another active contest: its image and title; a tap calls onClick.
 */
@Composable
internal fun MoreContestCard(contest: UIContestsModel, onClick: () -> Unit) {
    // The fixed width keeps every card in the row the same size. Clickable comes before padding,
    // so the padded area also takes taps.
    Column(
        modifier = Modifier
            .width(200.dp)
            .background(Color(0xFFF4F5F7), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(8.dp),
    ) {
        AsyncImage(
            model = contest.attachment.fullUri,
            contentDescription = contest.title,
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = contest.title, color = Color.Black, fontSize = 14.sp, maxLines = 2)
    }
}

/**
 * A root comment with its replies below it: author (a tap hands on the author's name), text, and
 * like, dislike and reply actions.
 */
@Composable
internal fun CommentThread(
    item: UICommentModel,
    onLikeComment: (UICommentModel) -> Unit,
    onDislikeComment: (UICommentModel) -> Unit,
    onReplyClick: (UICommentModel) -> Unit,
    onAuthorClick: (UICommentModel, String) -> Unit,
) {
    // The root is joined with its direct children into one list, and replies of replies are not
    // walked here. Index 0, the root, sits flush, and every later entry is indented by 24dp.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        (listOf(item) + item.children).forEachIndexed { index, comment ->
            val name = "${comment.author.firstName} ${comment.author.lastName}".trim()
            Column(modifier = Modifier.padding(start = if (index == 0) 0.dp else 24.dp)) {
                Text(
                    text = name,
                    modifier = Modifier.clickable { onAuthorClick(comment, name) },
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(text = comment.content, color = Color(0xFF26282C), fontSize = 14.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // A userLike of 1 colors the like count, -1 colors the dislike count, and any
                    // other value leaves both gray.
                    Text(
                        text = "▲ ${comment.likes.likes}",
                        modifier = Modifier.clickable { onLikeComment(comment) },
                        color = if (comment.likes.userLike == 1) Color(0xFF0077EE) else Color(0xFF6B6F7A),
                        fontSize = 13.sp,
                    )
                    Text(
                        text = "▼ ${comment.likes.dislikes}",
                        modifier = Modifier.clickable { onDislikeComment(comment) },
                        color = if (comment.likes.userLike == -1) Color(0xFF0077EE) else Color(0xFF6B6F7A),
                        fontSize = 13.sp,
                    )
                    // Reply is offered per entry, only where that entry's userCanAnswer is set.
                    if (comment.userCanAnswer) {
                        Text(
                            text = stringResource(R.string.reply),
                            modifier = Modifier.clickable { onReplyClick(comment) },
                            color = Color(0xFF0077EE),
                            fontSize = 13.sp,
                        )
                    }
                }
            }
        }
    }
}
