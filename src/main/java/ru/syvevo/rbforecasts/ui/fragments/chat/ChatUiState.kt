/*
 * Gathers the chat screen's state into one immutable data class, and every field has a default, so
 * ChatUiState() needs no arguments and updates go through copy.
 */
package ru.syvevo.rbforecasts.ui.fragments.chat

import ru.syvevo.entities.chat.AnswerNodeDto
import ru.syvevo.entities.chat.ChatAttachmentDto
import ru.syvevo.entities.chat.ChatMessageDto
import ru.syvevo.entities.chat.ConversationDto
import ru.syvevo.entities.chat.SupportConfigDto

/**
 * Lists start empty, flags start false, and nullable values such as config, conversation, aiDraft
 * and error start as null.
 */
data class ChatUiState(
    val config: SupportConfigDto? = null,
    val rootAnswerMenu: List<AnswerNodeDto> = emptyList(),
    val visibleAnswerMenu: List<AnswerNodeDto> = emptyList(),
    val menuBreadcrumbs: List<AnswerNodeDto> = emptyList(),
    val isMenuCollapsed: Boolean = false,
    val conversation: ConversationDto? = null,
    val messages: List<ChatMessageDto> = emptyList(),
    val isBanned: Boolean = false,
    val isLoading: Boolean = false,
    val isUploading: Boolean = false,
    val isTypingBy: String? = null,
    val aiDraft: AiDraftState? = null,
    val pendingAttachments: List<ChatAttachmentDto> = emptyList(),
    val error: String? = null,
)
