/*
 * Holds one notification for display; its id overrides DiffUtilModel's and is reused as the id of
 * NotificationListItem.Notification.
 */
package ru.syvevo.domain.model.notification

import ru.syvevo.domain.model.DiffUtilModel

data class UINotification(
    override val id: Long,
    val date: Long,
    val type: String,
    val title: String,
    val content: String,
    val uri: String,
    val meta: UIMeta,
    val isRead: Boolean,
    val isShown: Boolean
) : DiffUtilModel<Long>()
