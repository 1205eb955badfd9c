/*
 * Shows a modal bottom sheet with a referral link that the user can copy to the clipboard. The
 * link is built from the contest slug, the referral id and the user id. A remembered flag tracks
 * whether the link was copied, and the icon beside the link switches from a copy icon to a check
 * once it is. Both ways of closing the sheet clear that flag before calling onDismiss. Whether the
 * sheet appears is controlled entirely by the caller's show value.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.syvevo.rbforecasts.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefInfoDialog(
    show: Boolean,
    slug: String,
    referralId: Long,
    userId: Long,
    onDismiss: () -> Unit
) {
    // The link is rebuilt on every recomposition, with both ids joined by an underscore; for
    // example, referralId 5 and userId 42 give the query value 5_42.
    val shareLink = "https://stage.contest-portal.example/contests/${slug}/?referral=${referralId}_${userId}"
    // Taken from the composition so the click handler below can write to the system clipboard.
    val clipboardManager = LocalClipboardManager.current
    // Remembered outside the show branch, so it survives while the sheet is hidden; it is cleared
    // on each close path so the next opening starts with the copy icon.
    val copyState = remember {
        mutableStateOf(false)
    }
    // When show is false nothing is composed, so the sheet simply leaves the screen; the sheet
    // state below is then discarded with it.
    if (show) {
        // Created inside the branch, so each opening gets fresh state; skipping the partial state
        // makes the sheet open straight to full height.
        val bottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        // onDismissRequest runs when the user swipes the sheet away or taps outside it, and it
        // resets the copy flag before handing off to the caller.
        ModalBottomSheet(
            onDismissRequest = {
                copyState.value = false
                onDismiss()
            },
            sheetState = bottomSheetState,
            containerColor = Color(0xFFFFFFFF)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Ссылка для новых пользователей",
                    style = TextStyle(
                        color = Color(0xFF000000),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(600),
                        lineHeight = 24.sp
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "Приведите новых пользователей и получите дополнительные баллы в конкурсе." +
                            "Скопируйте ссылку и отправьте её своим знакомым, чтобы увеличить свои шансы на победу:",
                    style = TextStyle(
                        color = Color(0xFF2F3137),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 24.sp
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The border comes before the padding in the chain, so the 8dp inset falls inside
                // the rounded outline.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = Color.Gray,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(
                            vertical = 8.dp,
                            horizontal = 8.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weights 0.85 and 0.15 split the row between the text and the icon; a long
                    // link is cut to one line with an ellipsis.
                    Text(
                        modifier = Modifier
                            .weight(0.85f),
                        text = shareLink,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The icon depends only on copyState, so after a copy it stays a check until
                    // the sheet is closed; nothing resets it on a timer.
                    Image(
                        painter = painterResource(if (copyState.value) R.drawable.ic_check else R.drawable.ic_copy),
                        contentDescription = null,
                        modifier = Modifier
                            .weight(0.15f)
                            .clickable {
                                // Copies the full shareLink, not the shortened text shown in the
                                // row.
                                clipboardManager.setText(
                                    AnnotatedString(
                                        text = shareLink
                                    )
                                )
                                copyState.value = true
                            }
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Follows the same steps as onDismissRequest, so closing with the button or by
                // swiping leaves the copy flag in the same state.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF0077EE)
                    ),
                    onClick = {
                        copyState.value = false
                        onDismiss()
                    }
                ) {
                    Text(
                        text = "Вернуться к списку конкурсов",
                        style = TextStyle(
                            color = Color(0xFFFFFFFF),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(600),
                            lineHeight = 24.sp,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
    }
}
