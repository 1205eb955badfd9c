/*
 * Sealed list type mixing time headers and notifications, each overriding DiffUtilModel's Long id
 * so both can share one list.
 */
package ru.syvevo.domain.model.notification

import ru.syvevo.domain.model.DiffUtilModel

sealed class NotificationListItem : DiffUtilModel<Long>() {

    /**
     * By default the id is time.hashCode(), so different times can share an id.
     */
    data class Header(val time: Long, val fakeId: Long = time.hashCode().toLong()) : NotificationListItem() {

        override val id: Long
            get() = fakeId
    }

    data class Notification(val data: UINotification) : NotificationListItem() {

        override val id: Long
            get() = data.id
    }
}
