/*
 * Shows a list of styled text items as RecyclerView rows, each row pairing an item with a marker.
 * The marker is a number counting from 1 when isOrdered is true and a bullet otherwise. Each bind
 * reads the row's text straight from the shared items list by adapter position.
 */
package ru.syvevo.rbforecasts.customviews.htmlcontent

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.HtmlListItemBinding

class HtmlListViewAdapter(
    private val items: List<SpannableStringBuilder>,
    private val isOrdered: Boolean
) : RecyclerView.Adapter<HtmlListViewAdapter.HtmlListItemViewHolder>() {

    inner class HtmlListItemViewHolder(private val binding: HtmlListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.item.text = items[position]
            binding.number.text = if (isOrdered) {
                // The position counts from zero, so the first row is formatted as 1.
                binding.root.context.getString(R.string.number_with_bullet, position + 1)
            } else {
                binding.root.context.getString(R.string.bullet)
            }

            // Set on every bind so that link spans in the item text respond to taps.
            binding.item.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HtmlListItemViewHolder {
        // The row is not attached here because RecyclerView adds row views to the parent itself.
        val binding = HtmlListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HtmlListItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HtmlListItemViewHolder, position: Int) {
        return holder.bind(position)
    }
}
