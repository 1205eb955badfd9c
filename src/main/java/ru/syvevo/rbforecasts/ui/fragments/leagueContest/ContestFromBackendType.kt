/*
 * Pairs each contest kind with the string the backend uses for it, kept in typeName rather than in
 * the constant name.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest

internal enum class ContestFromBackendType(val typeName: String) {
  Contest1X2("one_x_two"),
  ContestPlayoff("playoff"),
  ContestExactScore("correct_score"),
  ContestWhoScore("who_scores"),
  ContestRationaleForecast("by_profit"),
  ContestStatisticForecast("statistics_forecasts")
}
