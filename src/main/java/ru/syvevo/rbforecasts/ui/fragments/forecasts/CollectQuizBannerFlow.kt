/*
 * Collects quiz banner values while the view lifecycle of mvvm is STARTED and passes them to
 * QuizBannerCollector, which fills the quiz banner placement and sets its visibility.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.banners.UiBannerQuiz
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class CollectQuizBannerFlow(
    private val flow: Flow<UiBannerQuiz?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: ForecastsFragment
) {
    suspend fun start() {
        // Each start call builds its own collector, which holds only the fragment.
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(QuizBannerCollector(fragment))
    }
}
