/*
 * Draws the support chat in Compose from ChatViewModel's uiState and sends each user action back
 * to it as a call. ChatScreen collects the state, passes singleEvents to ChatSingleEventCollector,
 * reads picked files through a content launcher and keeps the list at its last row. The
 * ChatMessageList helpers build the rows. The bubble and banner composables below fix how user,
 * bot, operator and system messages and the contact form look, with MessageBubble as the shared
 * private layout.
 */
package ru.syvevo.rbforecasts.ui.fragments.chat

import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.syvevo.entities.chat.ChatMessageDto

/**
 * The support chat: a header with back, the message list (contact banner first, then the
 * messages in order, then the AI draft being written), the typing line, the answer-base menu and
 * the input row with attachments. Carries out the view
 * model's single events (toasts, links).
 */
@Composable
fun ChatScreen(viewModel: ChatViewModel, onBack: () -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. Recomposition does not restart it.
    LaunchedEffect(Unit) { viewModel.singleEvents.collect(ChatSingleEventCollector(context)) }

    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) return@rememberLauncherForActivityResult
        val resolver = context.contentResolver
        // The whole file is read into memory before the upload. If the stream cannot be opened,
        // the pick is dropped with no message.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return@rememberLauncherForActivityResult
        // The name comes from the provider's DISPLAY_NAME column, then the uri's last path
        // segment, then the fixed "file". getColumnIndex gives -1 for an absent column, which col
        // >= 0 catches. A failed query or a cursor with no row falls through the same chain.
        val name = resolver.query(uri, null, null, null, null)?.use { c ->
            val col = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (col >= 0 && c.moveToFirst()) c.getString(col) else null
        } ?: uri.lastPathSegment ?: "file"
        viewModel.onUploadAttachment(name, resolver.getType(uri) ?: "application/octet-stream", bytes)
    }

    val messages: List<Any?> = uiState.messages
    val listState = rememberLazyListState()
    // Re-runs when the message count or the draft changes, so a new message and each draft update
    // pull the list to the bottom.
    LaunchedEffect(messages.size, uiState.aiDraft) {
        // The banner takes index 0, so with 5 messages and a draft the rows are 0 to 6 and last is
        // 5 + 1 = 6. Without a draft it is 5, the last message.
        val last = messages.size + (if (uiState.aiDraft != null) 1 else 0)
        listState.scrollToItem(last)
    }

    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("←") }
            Text("Support", fontWeight = FontWeight.Bold)
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 12.dp), state = listState) {
            item(key = "banner") {
                ChatMessageListBannerItem(uiState, viewModel::onSendContactEmail)
            }
            // LazyColumn requires unique keys, so the key built by ChatMessageListKeyLambda for
            // each message must differ from the others and from the fixed "banner" and "draft"
            // keys.
            items(
                count = messages.size,
                key = ChatMessageListKeyLambda({ (it as ChatMessageDto).id }, messages),
                contentType = ChatMessageListContentTypeLambda(ChatMessageListNoContentType, messages),
            ) { index ->
                ChatMessageListItem(messages, index)
            }
            uiState.aiDraft?.let { draft ->
                item(key = "draft") { ChatMessageListDraftItem(draft) }
            }
        }
        uiState.isTypingBy?.let { Text("$it …", Modifier.padding(horizontal = 12.dp), color = Color.Gray) }
        uiState.error?.let { Text(it, Modifier.padding(horizontal = 12.dp), color = Color.Red) }

        // The menu shows only when not collapsed and the current level has nodes. The back entry
        // appears once the user is below the root, and it is labelled with the last breadcrumb's
        // id.
        if (!uiState.isMenuCollapsed && uiState.visibleAnswerMenu.isNotEmpty()) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                if (uiState.menuBreadcrumbs.isNotEmpty()) {
                    TextButton(onClick = viewModel::popMenuBreadcrumb) { Text("← ${uiState.menuBreadcrumbs.last().id}") }
                }
                uiState.visibleAnswerMenu.forEach { node ->
                    TextButton(onClick = { viewModel.onAnswerNodeClick(node) }) { Text(node.id) }
                }
            }
        }
        // Depends on rootAnswerMenu, not visibleAnswerMenu, so the toggle stays even when the
        // current level is empty and the block above is hidden.
        if (uiState.rootAnswerMenu.isNotEmpty()) {
            TextButton(onClick = viewModel::toggleMenuCollapse, modifier = Modifier.padding(horizontal = 4.dp)) {
                Text(if (uiState.isMenuCollapsed) "Show menu" else "Hide menu")
            }
        }

        uiState.pendingAttachments.forEach { attachment ->
            Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(attachment.mediaId, Modifier.weight(1f))
                TextButton(onClick = { viewModel.removePendingAttachment(attachment) }) { Text("✕") }
            }
        }

        when {
            // Order matters: a ban wins over a closed conversation, and only the else branch
            // offers input. For example, a banned user in a closed conversation sees the ban text,
            // not New conversation.
            uiState.isBanned -> Text("You can't write to this chat", Modifier.padding(12.dp), color = Color.Red)
            uiState.conversation?.status == "closed" -> Button(
                onClick = viewModel::startNewConversation,
                modifier = Modifier.padding(12.dp).fillMaxWidth()
            ) { Text("New conversation") }
            else -> {
                // The draft text is remembered only while this branch is composed. Switching to
                // another branch, such as when the conversation closes, drops it.
                var text by remember { mutableStateOf("") }
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Accepts any MIME type. The button is disabled while isUploading is set, so
                    // no second pick starts from here during an upload.
                    TextButton(onClick = { picker.launch("*/*") }, enabled = !uiState.isUploading) {
                        Text(if (uiState.isUploading) "…" else "+")
                    }
                    OutlinedTextField(value = text, onValueChange = { text = it }, modifier = Modifier.weight(1f), placeholder = { Text("Message") })
                    // The field is cleared right after onSendMessage is called. Only isLoading
                    // disables Send, so empty text can reach the view model.
                    Button(onClick = { viewModel.onSendMessage(text); text = "" }, enabled = !uiState.isLoading) {
                        Text("Send")
                    }
                }
            }
        }
    }
}

@Composable
private fun MessageBubble(text: String, fromUser: Boolean, color: Color, author: String? = null, link: (@Composable () -> Unit)? = null) {
    // User messages sit on the end side and all others on the start side. The bubble is capped at
    // 300dp wide.
    Box(Modifier.fillMaxWidth().padding(vertical = 4.dp), contentAlignment = if (fromUser) Alignment.CenterEnd else Alignment.CenterStart) {
        Column(Modifier.widthIn(max = 300.dp).background(color, RoundedCornerShape(12.dp)).padding(10.dp)) {
            author?.let { Text(it, fontWeight = FontWeight.Bold, color = Color.DarkGray) }
            Text(text, color = Color.Black)
            // Renders the optional link under the text. Among the bubbles here, only
            // BotMessageBubble passes one.
            link?.invoke()
        }
    }
}

/** The user's own message, on the right. */
@Composable
fun UserMessageBubble(message: ChatMessageDto) =
    MessageBubble(message.content, fromUser = true, color = Color(0xFFD6E8FF))

/** A bot message or the AI draft, on the left, with its link when it has one. */
@Composable
fun BotMessageBubble(text: String, linkUrl: String? = null, linkLabel: String? = null) {
    val context = LocalContext.current
    // The link row is built only when linkUrl is non-null, and its label falls back to the url
    // itself.
    MessageBubble(text, fromUser = false, color = Color(0xFFEFEFEF), link = linkUrl?.let { url ->
        {
            Text(
                linkLabel ?: url,
                Modifier.padding(top = 6.dp).clickable {
                    context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)))
                },
                color = Color(0xFF1565C0)
            )
        }
    })
}

/** An operator's message, on the left, under the operator's label. */
@Composable
fun OperatorMessageBubble(message: ChatMessageDto) =
    MessageBubble(message.content, fromUser = false, color = Color(0xFFFFF3C4), author = "Operator")

/** A system notice, centred and grey. */
@Composable
fun SystemMessageBubble(text: String) {
    Text(text, Modifier.fillMaxWidth().padding(vertical = 6.dp), color = Color.Gray, textAlign = androidx.compose.ui.text.style.TextAlign.Center)
}

/**
 * Asks for an e-mail to answer on, with the support working hours when they are known.
 */
@Composable
fun EmailContactBanner(workingHours: String?, onSendContactEmail: (String) -> Unit) {
    // The typed e-mail lives only in this composable. OK passes it as typed, with no check here,
    // and does not clear the field.
    var email by remember { mutableStateOf("") }
    Column(
        Modifier.fillMaxWidth().padding(vertical = 6.dp).background(Color(0xFFF5F5F5), RoundedCornerShape(12.dp)).padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        workingHours?.let { Text("Working hours: $it", color = Color.DarkGray) }
        Text("Leave your e-mail and we will answer there", color = Color.Black)
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(value = email, onValueChange = { email = it }, modifier = Modifier.weight(1f), placeholder = { Text("E-mail") })
            Button(onClick = { onSendContactEmail(email) }) { Text("OK") }
        }
    }
}
