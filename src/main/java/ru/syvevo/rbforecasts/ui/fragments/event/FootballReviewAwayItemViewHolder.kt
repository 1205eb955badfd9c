/*
 * Renders one score entry as a single styled line: the name in the gray_650 colour, a space, then
 * the entry's minutes in black. bind builds the text in one SpannableStringBuilder, taking each
 * span's range from the builder's length as it grows. createFormattedString turns the minute list
 * into a comma-separated string and adds an apostrophe before any added-time plus sign.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import ru.syvevo.domain.model.lineups.UIFootballScore
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.EventHeaderMatchReviewAwayItemBinding

class FootballReviewAwayItemViewHolder(
    private val binding: EventHeaderMatchReviewAwayItemBinding
) : BaseViewHolder<UIFootballScore, EventHeaderMatchReviewAwayItemBinding>(binding = binding) {
    override fun bind(item: UIFootballScore, context: Context) {
        with(binding) {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(item.name)
            // The name span starts at 0 because the builder is new for each bind, so the name is
            // always its first text.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_650)),
                0,
                item.name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append(" ")
            // Read after the space is appended, so the black span covers only the minutes and not
            // the separator.
            val startIndexMinute = spannableStringBuilder.length
            spannableStringBuilder.append("${createFormattedString(item.minutes)}")
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.BLACK),
                startIndexMinute,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            nameAndMinute.text = spannableStringBuilder
        }
    }

    private fun createFormattedString(input: List<String>): String {
        // Added-time minutes such as "90+3" are shown as "90'+3"
        fun formatItem(item: String): String {
            // For "45+2", split gives ["45", "2"] and the result is "45'+2"; a plain "17" is
            // returned unchanged.
            return if (item.contains('+')) {
                "${item.split('+')[0]}'+${item.split('+')[1]}"
            } else {
                item
            }
        }

        val formattedList = input.map { formatItem(it) }
        // For ["12", "90+3"] this gives "12, 90'+3", which bind shows after the name.
        return formattedList.joinToString(", ")
    }
}
