package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import android.text.Html
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.R

class SubscribeBannerFlowCollector(
    private val fragment: BookmakerDetailFragment
) : FlowCollector<Pair<Boolean, Any?>?> {
    /**
     * first picks the style. True gives the v2 label, black text and a light background, and false
     * gives v1, white text and a dark background. second is the label's format argument.
     */
    override suspend fun emit(value: Pair<Boolean, Any?>?) {
        if (value == null) return
        val binding = fragment.binding
        // With no context, the banner is left unchanged.
        fragment.context?.apply {
            if (value.first) {
                // The label is formatted first and then parsed as HTML.
                binding.bannerBonus.label.text =
                    fragment.getString(R.string.subscribe_label_v2, value.second).let { html ->
                        Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
                    }
                fragment.getString(R.string.subscribe_label_v2, value.second)
                binding.bannerBonus.label.setTextColor(getColor(R.color.black))
                binding.bannerBonus.banner.background =
                    fragment.context?.let {
                        ContextCompat.getDrawable(it, R.drawable.bg_bonus_subscribe_light)
                    }
            } else {
                binding.bannerBonus.label.text =
                    fragment.getString(R.string.subscribe_label_v1, value.second).let { html ->
                        Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
                    }

                binding.bannerBonus.label.setTextColor(getColor(R.color.white))
                binding.bannerBonus.banner.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_bonus_subscribe)
            }
        }
    }
}
