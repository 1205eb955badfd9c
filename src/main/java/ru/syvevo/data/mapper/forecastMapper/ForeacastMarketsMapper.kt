/*
 * Extension functions that convert forecast market data models into their domain counterparts. The
 * markets conversion walks each map entry and each tab and hands them to the outcome and tab
 * converters below. These are plain functions rather than injected singletons, and they keep nulls
 * instead of substituting defaults.
 */
package ru.syvevo.data.mapper.forecastMapper

import ru.syvevo.data.model.new_forecast.ForecastMarketOutcome
import ru.syvevo.data.model.new_forecast.ForecastMarkets
import ru.syvevo.data.model.new_forecast.ForecastTab
import ru.syvevo.domain.model.forecast.ForecastMarketOutcome as DomainForecastMarketOutcome
import ru.syvevo.domain.model.forecast.ForecastMarkets as DomainForecastMarkets
import ru.syvevo.domain.model.forecast.ForecastTab as DomainForecastTab

/**
 * Map keys are kept as they are and only each list of outcomes is converted; a null markets map or
 * null tab list stays null.
 */
fun ForecastMarkets.toForecastMarkets(): DomainForecastMarkets =
    DomainForecastMarkets(
        markets = markets?.mapValues { (_, value) ->
            value.map { it.toForecastMarketOutcome() }
        },
        tabs = tabs?.map { it.toForecastTab() }
    )

/**
 * Copies each field one-to-one with no fallback applied, so any null value stays null in the
 * domain model.
 */
fun ForecastMarketOutcome.toForecastMarketOutcome(): DomainForecastMarketOutcome =
    DomainForecastMarketOutcome(
        coif = coif,
        subGroup = subGroup,
        outcomeName = outcomeName,
        outcomeId = outcomeId,
        betName = betName,
        templateValue = templateValue,
        marketTypeId = marketTypeId,
        outcomeTypeId = outcomeTypeId,
        stat = stat,
        statLabel = statLabel
    )

/**
 * Groups are handed over as the same value, with no converter of their own, unlike markets and
 * outcomes.
 */
fun ForecastTab.toForecastTab(): DomainForecastTab =
    DomainForecastTab(
        id = id,
        label = label,
        groups = groups
    )
