/*
 * Declares exactly two event kinds, each carrying one string: a toast message or a URL.
 */
package ru.syvevo.rbforecasts.ui.fragments.chat

sealed class ChatSingleEvent {
    data class ShowToast(val message: String) : ChatSingleEvent()
    data class OpenUrl(val url: String) : ChatSingleEvent()
}
