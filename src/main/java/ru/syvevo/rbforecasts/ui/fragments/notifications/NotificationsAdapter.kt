/*
 * Binds a paged list of notifications to a single row layout. Items come through
 * BasePagingAdapter, and each row is built by NotificationsPagingViewHolder. Its bind fills the
 * title, the body text with paragraph tags removed, and the time. It then asks setImg for an icon
 * chosen by the notification type, and styles the row by its read state.
 */
package ru.syvevo.rbforecasts.ui.fragments.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import coil.load
import coil.transform.CircleCropTransformation
import ru.syvevo.domain.model.notification.UINotification
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.NotificationItemBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toTimeFormat

/**
 * Only one row layout exists, so onCreateViewHolder ignores viewType.
 */
class NotificationsAdapter :
    BasePagingAdapter<ViewBinding, UINotification, BaseViewHolder<UINotification, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UINotification, ViewBinding> {
        val binding = NotificationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationsPagingViewHolder(binding)
    }


    private inner class NotificationsPagingViewHolder(private val binding: NotificationItemBinding) :
        BaseViewHolder<UINotification, ViewBinding>(binding) {
        override fun bind(item: UINotification, context: Context) = with(binding) {
            title.text = item.title
            // Only the literal "<p>" and "</p>" tags are removed. For example, "<p>Goal</p>"
            // becomes "Goal", but any other markup is shown as text.
            notificationTxt.text = item.content.replace("<p>", "").replace("</p>", "")
            time.text = item.date.toTimeFormat()

            setImg(item, img, context)

            // Both branches set the marker, both text colours and the body appearance. A reused
            // row therefore carries no styling from its previous item. Read rows hide the marker
            // and use gray, while unread rows show it with a black title.
            if (item.isRead) {
                notyMarker.show(false)
                title.setTextColor(ContextCompat.getColor(context, R.color.gray_600_2))
                notificationTxt.setTextColor(ContextCompat.getColor(context, R.color.gray_600_2))
                notificationTxt.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small)
            } else {
                notyMarker.show(true)
                title.setTextColor(ContextCompat.getColor(context, R.color.black))
                notificationTxt.setTextColor(ContextCompat.getColor(context, R.color.gray_700_2))
                notificationTxt.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Label_Small)
            }
        }

        /**
         * The type is matched as an exact string. The branches for "ach", "tip_mod" and "ban" each
         * choose between two local drawables based on one meta field.
         */
        private fun setImg(item: UINotification, img: ImageView, context: Context) {
            when (item.type) {
                "ach" -> {
                    // Only the trend value "up" gets the up icon, and every other value gets the
                    // down icon.
                    if (item.meta.trend == "up") {
                        img.load(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_notif_status_up
                            )
                        )
                    } else {
                        img.load(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_notif_status_down
                            )
                        )
                    }
                }

                "tip_mod" -> {
                    // Only the status "unpublished" gets the cancel icon, and any other status
                    // gets the ok icon.
                    if (item.meta.status == "unpublished") {
                        img.load(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_notif_cancel
                            )
                        )
                    } else {
                        img.load(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_notif_ok
                            )
                        )
                    }
                }

                "ban" -> {
                    // The boolean meta.ban decides between the two lock drawables.
                    if (item.meta.ban) {
                        img.load(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_notif_unlock
                            )
                        )
                    } else {
                        img.load(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_notif_lock
                            )
                        )
                    }
                }

                "comment" -> {
                    // Comment notifications show the sender's avatar from a URI, cropped to a
                    // circle.
                    img.load(item.meta.avatarUri) {
                        transformations(CircleCropTransformation())
                    }
                }

                "tip" -> {
                    // Tip notifications load the avatar in the same way as comments. Any type not
                    // listed falls through to the generic drawable below.
                    img.load(item.meta.avatarUri) {
                        transformations(CircleCropTransformation())
                    }
                }

                else -> img.load(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_notif_other
                    )
                )
            }
        }

    }


}
