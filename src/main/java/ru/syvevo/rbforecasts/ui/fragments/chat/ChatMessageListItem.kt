/*
 * Renders one message row of the lazy list by reading the entry at the index. Bot messages also
 * pass their meta link URL and label to the bubble.
 */
package ru.syvevo.rbforecasts.ui.fragments.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.syvevo.entities.chat.ChatMessageDto

// Picks the bubble by the message role; unknown roles are shown as bot messages
@Composable
internal fun LazyItemScope.ChatMessageListItem(
    items: List<Any?>,
    index: Int,
) {
    // The cast throws if the entry at this index is not a ChatMessageDto, so only message entries
    // may be routed here.
    val msg = items[index] as ChatMessageDto
    when (msg.role) {
        "user" -> {
            UserMessageBubble(msg)
        }

        "bot" -> {
            BotMessageBubble(
                text = msg.content,
                linkUrl = msg.meta?.linkUrl,
                linkLabel = msg.meta?.linkLabel,
            )
        }

        "operator" -> {
            OperatorMessageBubble(msg)
        }

        "system" -> {
            SystemMessageBubble(text = msg.content)
        }

        else -> {
            // This fallback shows only the text and drops any meta link, unlike the "bot" branch.
            BotMessageBubble(text = msg.content)
        }
    }
}
