/*
 * Bundles event models, new forecast models and contest lists for 1x2, exact score, who-scores and
 * statistics results into one value.
 */
package ru.syvevo.domain.model.contests

import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.forecast.new_forecast.ForecastNewModel

/**
 * Every list is nullable, so readers must handle both null and empty for each one.
 */
data class UIContestMatch(
    val uiEventListModel: List<UIEventModel>?,
    val forecastsNewModels: List<ForecastNewModel>?,
    val ui1x2ContestListModel: List<UI1x2ContestModel>?,
    val uiExactScoreContestListModel: List<UIExactScoreContestModel>?,
    val uiWhoScoreContestListModel: List<UIWhoScoreContestModel>?,
    val uiStatisticsForecastsListModel: List<UIStatisticsContestModel>?
)
