package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import kotlinx.coroutines.flow.FlowCollector

/** Скрытие amp shortcode в контенте статьи, если первый элемент пары не равен нулю. */
class NewsDetailAmpCollector<T>(
    private val fragment: NewsDetailFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null emissions are skipped; other values must be Pair<Int, IntArray>.
        val shortcodeData = value ?: return
        val shortcode = shortcodeData as Pair<Int, IntArray>
        // The whole pair is passed on.
        if (shortcode.first != 0) fragment.binding.containerContent.hideAmpShortcode(shortcode)
    }
}
