/*
 * Forwards each non-null value of a flow to ContestMatchesFragment.specialMatchStatisticsBegin,
 * cast to a list of ForecastData; null values are skipped.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

class SpecialMatchStatisticsCollector<T>(
private val fragment: ContestMatchesFragment
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value === null) return
        fragment.specialMatchStatisticsBegin(value as List<ForecastData>)
    }
}
