/*
 * Binds a paged list of notification items as two kinds of rows: date headers and notification
 * rows. getItemViewType maps each item to a view type, onCreateViewHolder inflates the matching
 * binding, and each holder's bind fills its views only when the item is the kind it expects.
 * Notification rows show a title, plain text, a time, a read marker and an icon that setImg picks
 * from the notification type and meta and loads through Coil. Clicks on notification rows go to
 * the itemClick callback passed to the constructor, and header clicks are ignored.
 */
package ru.syvevo.rbforecasts.ui.fragments.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getDrawable
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import ru.syvevo.domain.model.notification.NotificationListItem
import ru.syvevo.domain.model.notification.NotificationListItem.Header
import ru.syvevo.domain.model.notification.NotificationListItem.Notification
import ru.syvevo.domain.model.notification.UINotification
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.NotificationHeaderItemBinding
import ru.syvevo.rbforecasts.databinding.NotificationItemBinding
import ru.syvevo.rbforecasts.extensions.formatDateForNotification
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toTimeFormat

class NotificationsWithDataAdapter(
        private val itemClick: (item: NotificationListItem.Notification) -> Unit
) : BasePagingAdapter<ViewBinding, NotificationListItem, BaseViewHolder<NotificationListItem, ViewBinding>>() {

    companion object {
        /**
         * These are the view type values returned by getItemViewType and tested in
         * onCreateViewHolder; any value other than TYPE_HEADER gets a notification row.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is Header -> TYPE_HEADER
            is Notification -> TYPE_ITEM
            // A null from getItem is given the notification row type, so that position is laid out
            // with the regular row layout.
            null -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<NotificationListItem, ViewBinding> {
        // Each binding is inflated against the parent without attaching to it, because the
        // RecyclerView attaches the holder's view itself.
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(NotificationHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            NotificationsPagingViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    private inner class HeaderViewHolder constructor(
       private val binding: NotificationHeaderItemBinding
    ) : BaseViewHolder<NotificationListItem, ViewBinding>(binding) {

        /**
         * A non-Header item leaves the previous header text unchanged.
         */
        override fun bind(item: NotificationListItem, context: Context) {
            if (item is Header) {
                binding.headerTxt.text = item.time.formatDateForNotification()
            }
        }

    }

    private inner class NotificationsPagingViewHolder(
        private val binding: NotificationItemBinding,
    ) : BaseViewHolder<NotificationListItem, ViewBinding>(binding) {

        override fun bind(item: NotificationListItem, context: Context) {
            when (item) {
                is Notification -> {
                    // From here on, the shadowing name refers to the UINotification payload and
                    // not to the list item.
                    val item = item.data
                    binding.title.text = item.title
                    // Only literal paragraph tags are stripped: for example, "<p>Tip approved</p>"
                    // becomes "Tip approved", while any other markup stays in the text.
                    val txt = item.content.replace("<p>", "").replace("</p>", "")
                    binding.notificationTxt.text = txt
                    binding.time.text = (item.date.toTimeFormat())
                    // The icon is requested asynchronously, so the image can appear after bind has
                    // returned.
                    setImg(item, binding.img, context)

                    // Both branches set the marker, both text colors and the text appearance. A
                    // recycled holder keeps whatever the previous row set, so leaving out any one
                    // assignment would carry read styling into unread rows, or the reverse.
                    if (item.isRead) {
                        binding.notyMarker.show(false)
                        binding.title.setTextColor(ContextCompat.getColor(context, R.color.gray_600_2))
                        binding.notificationTxt.setTextColor(ContextCompat.getColor(context, R.color.gray_600_2))
                        binding.notificationTxt.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Body_Small)
                    } else {
                        binding.notyMarker.show(true)
                        binding.title.setTextColor(ContextCompat.getColor(context, R.color.black))
                        binding.notificationTxt.setTextColor(ContextCompat.getColor(context, R.color.gray_700_2))
                        binding.notificationTxt.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Label_Small)
                    }
                }
                else -> {}
            }
        }

        /**
         * Only Notification items reach itemClick; headers and any other item kind are ignored
         * here.
         */
        override fun onItemClick(item: NotificationListItem) {
            when (item) {
                is Notification -> {
                    itemClick.invoke(item)
                }
                else -> {}
            }
        }

        /**
         * Picks an icon from the notification type and meta and enqueues a Coil request that
         * targets img. Every branch, whether it loads a local drawable or a remote avatar, goes
         * through the same image loader for this view.
         */
        private fun setImg(item: UINotification, img: ImageView, context: Context) {
            // For example, type "tip_mod" with status "published" shows ic_notif_ok, "unpublished"
            // shows ic_notif_cancel, and any other status shows ic_notif_other; an unmatched type
            // also falls through to ic_notif_other.
            when (item.type) {
                "tip_mod" -> {
                    when (item.meta.status) {
                        "unpublished" -> {
                            val draw = getDrawable(context, R.drawable.ic_notif_cancel)
                            val request = ImageRequest.Builder(img.context)
                                .data(draw)
                                .target(img)
                                .build()
                            val imageLoader = Coil.imageLoader(img.context)
                            imageLoader.enqueue(request)
                        }
                        "published" -> {
                            val draw = getDrawable(context, R.drawable.ic_notif_ok)
                            val request = ImageRequest.Builder(img.context)
                                .data(draw)
                                .target(img)
                                .build()
                            val imageLoader = Coil.imageLoader(img.context)
                            imageLoader.enqueue(request)
                        }
                        else -> {
                            val draw = getDrawable(context, R.drawable.ic_notif_other)
                            val request = ImageRequest.Builder(img.context)
                                .data(draw)
                                .target(img)
                                .build()
                            val imageLoader = Coil.imageLoader(img.context)
                            imageLoader.enqueue(request)
                        }
                    }
                }
                "ach" -> {
                    // Any trend other than exactly "up", including an empty one, shows the down
                    // icon.
                    if (item.meta.trend == "up") {
                        val draw = getDrawable(context, R.drawable.ic_notif_status_up)
                        val request = ImageRequest.Builder(img.context)
                            .data(draw)
                            .target(img)
                            .build()
                        val imageLoader = Coil.imageLoader(img.context)
                        imageLoader.enqueue(request)
                    } else {
                        val draw = getDrawable(context, R.drawable.ic_notif_status_down)
                        val request = ImageRequest.Builder(img.context)
                            .data(draw)
                            .target(img)
                            .build()
                        val imageLoader = Coil.imageLoader(img.context)
                        imageLoader.enqueue(request)
                    }
                }
                "ban" -> {
                    // A meta.ban value of true selects the unlock icon, and false selects the lock
                    // icon.
                    if (item.meta.ban) {
                        val draw = getDrawable(context, R.drawable.ic_notif_unlock)
                        val request = ImageRequest.Builder(img.context)
                            .data(draw)
                            .target(img)
                            .build()
                        val imageLoader = Coil.imageLoader(img.context)
                        imageLoader.enqueue(request)
                    } else {
                        val draw = getDrawable(context, R.drawable.ic_notif_lock)
                        val request = ImageRequest.Builder(img.context)
                            .data(draw)
                            .target(img)
                            .build()
                        val imageLoader = Coil.imageLoader(img.context)
                        imageLoader.enqueue(request)
                    }
                }
                "tip", "comment" -> {
                    // For tip and comment notifications the avatar URI is loaded and cropped to a
                    // circle, while the other branches load their drawable without cropping.
                    val draw = item.meta.avatarUri
                    val request = ImageRequest.Builder(img.context)
                        .data(draw)
                        .target(img)
                        .apply {
                            transformations(CircleCropTransformation())
                        }
                        .build()
                    val imageLoader = Coil.imageLoader(img.context)
                    imageLoader.enqueue(request)
                }
                else -> {
                    val draw = getDrawable(context, R.drawable.ic_notif_other)
                    val request = ImageRequest.Builder(img.context)
                        .data(draw)
                        .target(img)
                        .build()
                    val imageLoader = Coil.imageLoader(img.context)
                    imageLoader.enqueue(request)
                }
            }
        }
    }
}
