/*
 * Shows paged UINews items as RecyclerView rows in one of two layouts, chosen per item by its
 * show_in_slider flag. getItemViewType maps the flag to a type code, onCreateViewHolder inflates
 * the matching binding for that code, and onBindViewHolder passes the item and the view's context
 * to that holder's bind. Both holders fill the same fields in the same way: title, localized date,
 * comment count or a discuss label, a sport icon through the shared setTypeSportIc, an image
 * loaded with Coil, and two click listeners that report the item id.
 */
package ru.syvevo.rbforecasts.ui.fragments.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewbinding.ViewBinding

import coil.Coil
import coil.request.ImageRequest

import ru.syvevo.domain.model.news.UINews
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ItemNewsBigBinding
import ru.syvevo.rbforecasts.databinding.ItemNewsSmallBinding
import ru.syvevo.rbforecasts.utils.RBUtil

/**
 * Both callbacks receive the news item's id from UINews, not its adapter position.
 */
class NewsAdapter(
    private val onItemClick: (Int) -> Unit,
    private val onDiscussButtonClick: (Int) -> Unit
) : BasePagingAdapter<ViewBinding, UINews, BaseViewHolder<UINews, ViewBinding>>() {

    companion object {
        /**
         * These codes are the only values onCreateViewHolder accepts.
         */
        private const val TYPE_SMALL = 1
        private const val TYPE_BIG = 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UINews, ViewBinding> {
        return when (viewType) {
            TYPE_SMALL -> {
                // attachToRoot is false because RecyclerView adds the item view itself; the parent
                // is still passed so the root's layout params from XML are applied.
                val binding =
                    ItemNewsSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewsSmallViewHolder(binding)
            }

            TYPE_BIG -> {
                val binding =
                    ItemNewsBigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewsBigViewHolder(binding)
            }

            else -> {
                throw RuntimeException("The type has to be ONE or TWO")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<UINews, ViewBinding>, position: Int) {
        val item = getItem(position)

        // The holder's runtime type selects which bind runs, and a null item leaves the holder as
        // it was.
        if (holder is NewsBigViewHolder) {
            if (item != null) {
                holder.bind(item, holder.itemView.context)
            }
        } else if (holder is NewsSmallViewHolder) {
            if (item != null) {
                holder.bind(item, holder.itemView.context)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item gets 0, which is neither TYPE_BIG nor TYPE_SMALL, so onCreateViewHolder
        // throws for it.
        return when (getItem(position)?.show_in_slider) {
            true -> TYPE_BIG
            false -> TYPE_SMALL
            else -> 0
        }
    }

    private inner class NewsBigViewHolder(private val binding: ItemNewsBigBinding) :
        BaseViewHolder<UINews, ViewBinding>(binding) {
        override fun bind(item: UINews, context: Context) {
            with(binding) {
                title.text = item.title
                tvDateNews.text =
                    RBUtil.getStringDateLocale(context, item.publishTime)

                // Only a positive count is shown as a number: 12 comments shows "12", while 0 or a
                // negative count shows the discuss string.
                val comments = item.commentsCount
                if (comments > 0)
                    tvCommentsCount.text = "$comments"
                else
                    tvCommentsCount.text = context.getString(R.string.discuss)

                // Index 1, the second category, decides the icon, so the size check guards that
                // index. GONE is set explicitly because a recycled view may still show the
                // previous item's icon.
                if (item.categories.size > 1) {
                    val cat_id = item.categories[1].id
                    setTypeSportIc(cat_id, typeSport)
                } else {
                    typeSport.visibility = View.GONE
                }

                // Each bind replaces the listener, so a recycled holder reports the id of the item
                // it now shows.
                discussContainer.setOnClickListener {
                    onDiscussButtonClick.invoke(item.id)
                }

                val fullUri = item.attachment.fullUri
                // The request goes to the image loader that Coil returns for this context and
                // loads into photo asynchronously.
                Coil.imageLoader(photo.context)
                    .enqueue(ImageRequest.Builder(photo.context).data(fullUri).target(photo).build())

                this@NewsBigViewHolder.binding.root.setOnClickListener {
                    onItemClick.invoke(item.id)
                }
            }
        }
    }

    private inner class NewsSmallViewHolder(private val binding: ItemNewsSmallBinding) :
        BaseViewHolder<UINews, ViewBinding>(binding) {
        /**
         * Mirrors NewsBigViewHolder.bind, but uses textTitle and imageNews in place of title and
         * photo.
         */
        override fun bind(item: UINews, context: Context) {
            with(binding) {
                textTitle.text = item.title
                tvDateNews.text =
                    RBUtil.getStringDateLocale(context, item.publishTime)

                val comments = item.commentsCount
                if (comments > 0)
                    tvCommentsCount.text = "$comments"
                else
                    tvCommentsCount.text = context.getString(R.string.discuss)

                if (item.categories.size > 1) {
                    val cat_id = item.categories[1].id
                    setTypeSportIc(cat_id, typeSport)
                } else {
                    typeSport.visibility = View.GONE
                }

                discussContainer.setOnClickListener {
                    onDiscussButtonClick.invoke(item.id)
                }

                val fullUri = item.attachment.fullUri
                Coil.imageLoader(imageNews.context)
                    .enqueue(ImageRequest.Builder(imageNews.context).data(fullUri).target(imageNews).build())
                this@NewsSmallViewHolder.binding.root.setOnClickListener {
                    onItemClick.invoke(item.id)
                }
            }
        }
    }

    // Maps a sport category id to its icon; unknown ids hide the icon
    fun setTypeSportIc(id: Int, imageView: ImageView) {
        // Visibility is reset first because the view may have been hidden by an earlier unknown id
        // or by bind's else branch. For example, id 104093 sets the football drawable, while any
        // id not listed hides the view.
        imageView.visibility = View.VISIBLE

        when (id) {
            104093 -> imageView.setImageResource(R.drawable.type_football_ic)

            104100 -> imageView.setImageResource(R.drawable.type_cybersport_ic)

            104097 -> imageView.setImageResource(R.drawable.type_tennis_ic)

            104094 -> imageView.setImageResource(R.drawable.type_hokey_ic)

            104106 -> imageView.setImageResource(R.drawable.type_skating_ic)

            104104 -> imageView.setImageResource(R.drawable.type_biathlon_ic)

            104099 -> imageView.setImageResource(R.drawable.type_bascketball_ic)

            105940 -> imageView.setImageResource(R.drawable.type_volleyball_ic)

            104098 -> imageView.setImageResource(R.drawable.type_mma_ic)

            104105 -> imageView.setImageResource(R.drawable.type_formula_ic)

            else -> imageView.visibility = View.GONE
        }
    }
}
