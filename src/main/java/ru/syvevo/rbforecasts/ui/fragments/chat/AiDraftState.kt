/*
 * Immutable snapshot of an AI draft's text with its runId and seq.
 */
package ru.syvevo.rbforecasts.ui.fragments.chat

data class AiDraftState(
    val runId: String,
    val seq: Long,
    val text: String
)
