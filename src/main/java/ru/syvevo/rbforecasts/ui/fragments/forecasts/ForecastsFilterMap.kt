/*
 * Builds the forecast query parameters: sort by event date ascending, the period, and at most one
 * scope filter.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

/** Query-параметры списка прогнозов по фильтрам ленты. */
internal fun forecastsFilterMap(sportTypeId: Long?, leagueId: Long?, period: String): Map<String, String> {
    val filterMap = mutableMapOf<String, String>()
    filterMap["sort"] = "event_date:asc"
    filterMap["filter[period]"] = period

    // Branch order sets priority: -1 beats any league, and a positive league beats a sport; null
    // or non-positive ids add nothing. For example, sport 3 with league 7 gives only
    // filter[leagueId]=7.
    when {
        // Спец-значение -1: свой фид подписок, без спорта/лиги.
        sportTypeId == -1L ->
            filterMap["filter[authorScope]"] = "subscriptions"
        (leagueId ?: 0L) > 0L -> filterMap["filter[leagueId]"] = "$leagueId"
        (sportTypeId ?: 0L) > 0L -> filterMap["filter[sportTypeIds]"] = "$sportTypeId"
    }

    return filterMap
}
