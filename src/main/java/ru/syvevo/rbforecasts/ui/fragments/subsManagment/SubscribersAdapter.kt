/*
 * Shows a paged list of users; each row has a photo, a full name, an optional role badge and a
 * subscribe button styled by the item's subscription flag. Pages arrive through the
 * PagingDataAdapter base, which uses the diff callback to match rows by id and rebind only the
 * rows whose model changed. A tap on a row goes to the constructor's itemClick. A tap on the
 * button goes to subscribeClick, which does nothing until the owner assigns it.
 */
package ru.syvevo.rbforecasts.ui.fragments.subsManagment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.SubscribersItemBinding

/**
 * itemClick is fixed at construction, but subscribeClick below can be replaced at any time.
 */
class SubscribersAdapter(
    private val itemClick: (UIUserDataModel) -> Unit,
) : PagingDataAdapter<UIUserDataModel, SubscribersAdapter.SubscribersViewHolder>(
    UserDiffCallback
) {

    /**
     * The inner view holder reads this at click time, so a handler assigned after rows are bound
     * still takes effect.
     */
    var subscribeClick: (UIUserDataModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribersViewHolder {
        val binding = SubscribersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscribersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubscribersViewHolder, position: Int) {
        // getItem returns null for placeholders that have not loaded yet, and such rows are left
        // unbound.
        getItem(position)?.let { item ->
            holder.bind(item, holder.itemView.context)
        }
    }

    companion object {
        private val UserDiffCallback = object : DiffUtil.ItemCallback<UIUserDataModel>() {
            override fun areItemsTheSame(
                oldItem: UIUserDataModel,
                newItem: UIUserDataModel
            ): Boolean {
                // Rows are matched by id alone, so a user whose name or subscription state changes
                // keeps the same row and only gets a content update.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: UIUserDataModel,
                newItem: UIUserDataModel
            ): Boolean {
                // Compares with the model's equals, so what counts as a change depends on how that
                // type defines equality.
                return oldItem == newItem
            }
        }
    }

    /**
     * It is declared inner so bind can reach the adapter's itemClick and subscribeClick.
     */
    inner class SubscribersViewHolder(private val binding: SubscribersItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UIUserDataModel, context: Context) {
            with(binding) {
                // Listeners are set again on each bind because a recycled holder would otherwise
                // call back with the item it showed before.
                root.setOnClickListener {
                    itemClick(item)
                }
                userPhoto.setDataForUser(item)
                // The name comes from the merge_two_strings resource, filled with the first name
                // and then the last name.
                userName.text = context.getString(R.string.merge_two_strings, item.firstName, item.lastName)

                // No label marks an expert; known labels get their own badge
                if (item.label.isEmpty()){
                    imgExpert.visibility = View.VISIBLE
                    imgExpert.setImageResource(R.drawable.ic_expert)
                }else {
                    when (item.label) {
                        "Фанат" -> imgExpert.setImageResource(R.drawable.label_fan)
                        "Новичок" -> imgExpert.setImageResource(R.drawable.label_beginner)
                        "Модератор" -> imgExpert.setImageResource(R.drawable.label_moderator)
                        "Любитель" -> imgExpert.setImageResource(R.drawable.label_amateur)
                        "Основатель" -> imgExpert.setImageResource(R.drawable.label_founder)
                        else -> imgExpert.visibility = View.GONE
                    }
                    // Known labels are made visible again here because a recycled holder may still
                    // be GONE from an earlier row with an unlisted label. A moderator row that
                    // reuses such a holder would otherwise show no badge.
                    if (item.label in listOf("Модератор", "Новичок", "Фанат", "Любитель", "Основатель")) {
                        imgExpert.visibility = View.VISIBLE
                    }
                }

                // Both branches set the text, text color and tint, so no style carries over from a
                // recycled row.
                if (item.isSubscribed) {
                    subBtn.text = context.getString(R.string.you_subscribed)
                    subBtn.setTextColor(context.getColor(R.color.gray_200))
                    subBtn.backgroundTintList =
                        context.getColorStateList(R.color.gray_90)
                } else {
                    subBtn.text = context.getString(R.string.subscribe)
                    subBtn.setTextColor(context.getColor(R.color.blue_500))
                    subBtn.backgroundTintList =
                        context.getColorStateList(R.color.blue_100)
                }

                binding.subBtn.setOnClickListener {
                    subscribeClick(item)
                }
            }
        }
    }
}
