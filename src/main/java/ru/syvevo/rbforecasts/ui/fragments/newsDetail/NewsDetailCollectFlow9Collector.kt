/*
 * Passes each non-null UIEventInfo to updateAmpShortcodeView on the news detail fragment's content
 * container, and any null emission is ignored.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.event.UIEventInfo

class NewsDetailCollectFlow9Collector(val fragment: NewsDetailFragment) : FlowCollector<UIEventInfo?> {
    override suspend fun emit(value: UIEventInfo?) {
        // null emissions are skipped
        if (value == null) return
        fragment.binding.containerContent.updateAmpShortcodeView(value)
    }
}
