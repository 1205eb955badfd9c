/*
 * Lists the six states a contest match can take, including DEFAULT.
 */
package ru.syvevo.domain.model.contests

enum class ContestMatchStatus {
    FINISHED,
    MAKE_FORECAST,
    FORECAST_MADE,
    STARTED,
    CANCELED,
    DEFAULT
}
