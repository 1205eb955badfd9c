/*
 * Styles the follow button from a subscription flag, and null emissions leave it unchanged. True
 * sets a gray background, gray text and the "you subscribed" label, while false sets a blue
 * background, white text and the "subscribe" label.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.FragmentForecastBinding

class FollowButtonCollector<T>(
    private val binding: FragmentForecastBinding,
    private val fragment: ForecastFragment
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value == null) return
        if (value as Boolean) {
            binding.followBtn.apply {
                // A detached fragment has a null context, so the tint is set to null and the text
                // colour call is skipped, but the label is still set.
                backgroundTintList = fragment.context?.getColorStateList(R.color.gray_90)
                fragment.context?.getColor(R.color.gray_200)
                    ?.let { fragment.binding.followBtn.setTextColor(it) }
                setText(R.string.you_subscribed)
            }
        } else {
            binding.followBtn.apply {
                backgroundTintList = fragment.context?.getColorStateList(R.color.blue_500)
                fragment.context?.getColor(R.color.white)
                    ?.let { fragment.binding.followBtn.setTextColor(it) }
                setText(R.string.subscribe)
            }
        }
    }
}
