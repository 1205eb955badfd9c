/*
 * Applies each non-null quiz banner to the quiz placement view, then passes the model's isShow
 * flag to the show extension on the placement root; null values change nothing.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.banners.UiBannerQuiz
import ru.syvevo.rbforecasts.extensions.show

class QuizBannerCollector (private val fragment: ForecastsFragment) : FlowCollector<UiBannerQuiz?>{
    override suspend fun emit(value: UiBannerQuiz?) {
        value?.let {
            fragment.binding.forecastQuizBannerPlacement.quizBannerPlacementView.setData(it)
            // The flag is applied on every emission, so visibility follows the latest value.
            fragment.binding.forecastQuizBannerPlacement.root.show(it.isShow)
        }
    }
}
