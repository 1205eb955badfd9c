/*
 * Holds display fields attached to a notification, including a ban flag.
 */
package ru.syvevo.domain.model.notification

data class UIMeta(
    val label: String,
    val trend: String,
    val avatarUri: String,
    val status: String,
    val ban: Boolean
)
