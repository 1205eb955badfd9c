package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import kotlinx.coroutines.flow.FlowCollector

/** Шиммер инфо-блока статьи: запуск или остановка в зависимости от состояния загрузки. */
class NewsDetailShimmerCollector<T>(
    private val fragment: NewsDetailFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null is ignored; true starts the info shimmer and false stops it.
        val isLoad = value ?: return
        if (isLoad as Boolean) fragment.startNewsInfoShimmerEffect()
        else fragment.stopNewsInfoShimmerEffect()
    }
}
