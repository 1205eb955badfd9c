/*
 * Shows news items as a list in two layouts, big and small. getItemViewType picks a layout from
 * each item's show_in_slider flag, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder then hands the item to that holder's bind. Both holders fill in the title, the
 * relative date, a comment count or a "discuss" label, a sport icon from the second category, and
 * an image. Taps on the row or on the discuss area send the item's id to the two callbacks given
 * to the constructor.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import coil.load
import ru.syvevo.domain.model.news.UINews
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ItemNewsBigBinding
import ru.syvevo.rbforecasts.databinding.ItemNewsSmallBinding
import ru.syvevo.rbforecasts.extensions.getTodayOrTomorrow

/**
 * Both callbacks receive the news item's id, not its adapter position.
 */
class RelatedAdapter(
    private val onItemClick: (Int) -> Unit,
    private val onDiscussButtonClick: (Int) -> Unit
) : BaseAdapter<ViewBinding, UINews, BaseViewHolder<UINews, ViewBinding>>() {

    /**
     * These are the only view types getItemViewType returns, and onCreateViewHolder switches on
     * the same values.
     */
    companion object {
        private const val TYPE_SMALL = 1
        private const val TYPE_BIG = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UINews, ViewBinding> = when (viewType) {
        TYPE_SMALL -> {
            val binding = ItemNewsSmallBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            NewsSmallViewHolder(binding)
        }
        TYPE_BIG -> {
            val binding = ItemNewsBigBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            NewsBigViewHolder(binding)
        }
        else -> {
            // Any viewType other than 1 or 2 fails here, and getItemViewType never produces one.
            throw RuntimeException("The type has to be ONE or TWO")
        }

    }


    /**
     * If there is no item at the position, nothing is bound. A holder that is neither of the two
     * inner classes is also left as it is.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<UINews, ViewBinding>, position: Int) {
        getItem(position)?.let {
            when (holder) {

                is NewsSmallViewHolder -> {
                    holder.bind(it, holder.itemView.context)
                }

                is NewsBigViewHolder -> {
                    holder.bind(it, holder.itemView.context)
                }

                else -> {}
            }
        }
    }

    /**
     * An item with show_in_slider true gets TYPE_BIG (2), and any other item gets TYPE_SMALL (1).
     */
    override fun getItemViewType(position: Int) = if (getItem(position)!!.show_in_slider) {
        TYPE_BIG
    } else {
        TYPE_SMALL
    }


    private inner class NewsBigViewHolder(private val binding: ItemNewsBigBinding) :
        BaseViewHolder<UINews, ViewBinding>(binding) {
        /**
         * The passed context supplies the "discuss" string, while the date is formatted with the
         * binding root's context.
         */
        override fun bind(item: UINews, context: Context) = with(binding) {
            title.text = item.title
            tvDateNews.text = item.publishTime.getTodayOrTomorrow(root.context)
            // A count of 5 shows "5", while a count of 0 or less shows the discuss label instead.
            if (item.commentsCount > 0) {
                tvCommentsCount.text = item.commentsCount.toString()
            } else {
                tvCommentsCount.text = context.getString(R.string.discuss)
            }

            // Index 1 is the second category, so a list with one category, or none, never reaches
            // setTypeSportIc.
            if (item.categories.size > 1) {
                setTypeSportIc(item.categories[1].id, typeSport)
            }

            // Listeners are set again on every bind, so a recycled row reports the id of the item
            // it shows now.
            discussContainer.setOnClickListener {
                onDiscussButtonClick.invoke(item.id)
            }

            photo.load(item.attachment.fullUri)
            root.setOnClickListener {
                onItemClick.invoke(item.id)

            }
        }
    }

    private inner class NewsSmallViewHolder(private val binding: ItemNewsSmallBinding) :
        BaseViewHolder<UINews, ViewBinding>(binding) {
        /**
         * This mirrors NewsBigViewHolder step for step, using the small layout's view names.
         */
        override fun bind(item: UINews, context: Context) = with(binding) {

            textTitle.text = item.title
            tvDateNews.text = item.publishTime.getTodayOrTomorrow(root.context)
            if (item.commentsCount > 0) {
                tvCommentsCount.text = item.commentsCount.toString()
            } else {
                tvCommentsCount.text = context.getString(R.string.discuss)
            }

            if (item.categories.size > 1) {
                setTypeSportIc(item.categories[1].id, typeSport)
            }

            discussContainer.setOnClickListener {
                onDiscussButtonClick.invoke(item.id)
            }

            imageNews.load(item.attachment.fullUri)

            root.setOnClickListener {
                onItemClick.invoke(item.id)
            }
        }
    }

    // Shows the icon for a sport category id, hides the view for unknown ids
    fun setTypeSportIc(id: Int, imageView: ImageView) {
        // The view is made visible first, so a view hidden for an unmatched id on an earlier bind
        // shows again for a matched one.
        imageView.visibility = View.VISIBLE
        // Each listed id selects one drawable. Any other id sets GONE, so the view takes no layout
        // space.
        when (id) {
            104093 -> imageView.setImageResource(R.drawable.type_football_ic)
            104094 -> imageView.setImageResource(R.drawable.type_hokey_ic)
            104097 -> imageView.setImageResource(R.drawable.type_tennis_ic)
            104098 -> imageView.setImageResource(R.drawable.type_mma_ic)
            104099 -> imageView.setImageResource(R.drawable.type_bascketball_ic)
            104100 -> imageView.setImageResource(R.drawable.type_cybersport_ic)
            104104 -> imageView.setImageResource(R.drawable.type_biathlon_ic)
            104106 -> imageView.setImageResource(R.drawable.type_skating_ic)
            105940 -> imageView.setImageResource(R.drawable.type_volleyball_ic)
            104105 -> imageView.setImageResource(R.drawable.type_formula_ic)
            else -> imageView.visibility = View.GONE
        }
    }

}
