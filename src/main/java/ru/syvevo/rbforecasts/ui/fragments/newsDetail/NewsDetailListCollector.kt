/*
 * Passes each non-null emission, cast to List<UINews>, to the fragment adapter's submitList.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.news.UINews

/** Список новостей для адаптера фрагмента. */
class NewsDetailListCollector<T>(
    private val fragment: NewsDetailFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val last10List = value ?: return
        // Only the List type is checked at runtime; element types are erased.
        val last10 = last10List as List<UINews>
        fragment.adapter.submitList(last10)
    }
}
