package ru.syvevo.rbforecasts.ui.fragments.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Streaming AI draft, shown as a bot message while it is being written
@Composable
internal fun LazyItemScope.ChatMessageListDraftItem(
    draft: AiDraftState,
) {
    // Only text is passed, so a draft never shows a link.
    BotMessageBubble(text = draft.text)
}
