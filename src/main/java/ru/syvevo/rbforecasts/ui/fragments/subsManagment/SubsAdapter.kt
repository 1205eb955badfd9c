/*
 * Pages user rows into a RecyclerView, showing the photo, the full name, a label icon and won,
 * lost and returned bet counts. DiffUtil matches rows by user id and redraws them when the models
 * differ by equality. Each bind wires a row tap to the itemClick callback passed to the
 * constructor.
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
import ru.syvevo.rbforecasts.databinding.SubsItemBinding
import ru.syvevo.rbforecasts.extensions.getUserLabelSmall
import ru.syvevo.rbforecasts.extensions.roundNumber

class SubsAdapter(private val itemClick: (UIUserDataModel) -> Unit) :
    PagingDataAdapter<UIUserDataModel, SubsAdapter.SubsViewHolder>(UserDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubsViewHolder {
        val binding =
            SubsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubsViewHolder, position: Int) {
        // getItem can return null for a row not yet loaded; such a holder is left as last bound.
        val item = getItem(position)
        item?.let {
            val context = holder.itemView.context
            holder.bind(item, context)
        }
    }

    companion object {
        /**
         * Same id means same row; equals decides whether its content changed and needs a rebind.
         */
        private val UserDiffCallback = object : DiffUtil.ItemCallback<UIUserDataModel>() {
            override fun areItemsTheSame(
                oldItem: UIUserDataModel,
                newItem: UIUserDataModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: UIUserDataModel,
                newItem: UIUserDataModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class SubsViewHolder(private val binding: SubsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UIUserDataModel, context: Context) {
            // The listener is set on every bind, so a recycled holder reports its current item.
            binding.root.setOnClickListener {
                itemClick.invoke(item)
            }
            binding.userPhoto.setDataForUser(item)
            binding.userName.text =
                context.getString(R.string.merge_two_strings, item.firstName, item.lastName)
            // An empty label shows the generic expert icon; any other label is mapped by
            // getUserLabelSmall. The icon is made visible in both branches.
            if (item.label.isEmpty()) {
                binding.imgExpert.visibility = View.VISIBLE
                binding.imgExpert.setImageResource(R.drawable.ic_expert)
            } else {
                binding.imgExpert.setImageResource(item.label.getUserLabelSmall())
                binding.imgExpert.visibility = View.VISIBLE
            }
            val betsCount = item.shortStats.betsCount
            // Multiplying before dividing keeps precision. With integer fields, 37 bets at 40%
            // give 1480 / 100 = 14. The won percent is a Double, so its count is rounded to a whole
            // number.
            val betsWon = (betsCount * item.shortStats.betsWonPercent / 100).roundNumber()
            // Lost and returned counts use the same formula but skip roundNumber.
            val betsLost = betsCount * item.shortStats.betsLostPercent / 100
            val betsReturn = betsCount * item.shortStats.betsReturnPercent / 100
            // The "+", "-" and "=" prefixes mark won, lost and returned bets.
            binding.betsWonTxt.text = "+ $betsWon"
            binding.betsLostTxt.text = "- $betsLost"
            binding.betsReturnTxt.text = "= $betsReturn"
        }
    }
}
