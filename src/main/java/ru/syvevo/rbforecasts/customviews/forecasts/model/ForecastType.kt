/*
 * Lists the four kinds of forecast as plain enum constants.
 */
package ru.syvevo.rbforecasts.customviews.forecasts.model

enum class ForecastType {
    FORECAST, FORECAST_VIDEO, FORECAST_OF_THE_DAY, EXPRESS
}
