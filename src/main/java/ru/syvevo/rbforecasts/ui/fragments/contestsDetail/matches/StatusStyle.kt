/*
 * Holds a status label's text, colour and optional background resource.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

data class StatusStyle(
    val text: String,
    val textColor: Int,
    val backgroundRes: Int?,
    val isParticipant: Boolean = false
)
