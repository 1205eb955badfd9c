package ru.syvevo.data.dataservice.apiservice.websocket

import ru.syvevo.entities.chat.ChatMessageDto

/**
 * События WebSocket support-чата.
 */
sealed class SupportChatWsEvent {
    /**
     * A complete message for `conversationId`, unlike MessageDelta, which carries only a fragment
     * and needs `seq` ordering.
     */
    data class MessageReceived(val conversationId: String, val message: ChatMessageDto) :
        SupportChatWsEvent()

    data class Typing(val conversationId: String, val actor: String) : SupportChatWsEvent()

    /**
     * `code` is always present, but `message` may be null, so handlers must not rely on having a
     * text.
     */
    data class Error(val code: String, val message: String?) : SupportChatWsEvent()

    /**
     * Подписка на комнату подтверждена.
     */
    data class Subscribed(val conversationId: String) : SupportChatWsEvent()

    /**
     * Socket подключился.
     */
    object Connected : SupportChatWsEvent()

    /**
     * Socket закрылся.
     */
    object Disconnected : SupportChatWsEvent()

    /**
     * Фрагмент текста ответа в рамках run'а `runId`; `seq` задаёт порядок фрагментов.
     */
    data class MessageDelta(
        val conversationId: String,
        val runId: String,
        val seq: Long,
        val text: String,
    ) : SupportChatWsEvent()

    /**
     * Завершение run'а `runId` с итогом `outcome`.
     */
    data class MessageDeltaEnd(
        val conversationId: String,
        val runId: String,
        val outcome: String,
    ) : SupportChatWsEvent()
}
