/*
 * Immutable value for one match, combining both sides, competition, country, group, season, stage,
 * odds and live state such as status and minute.
 */
package ru.syvevo.domain.model.matches

/**
 * Every field is nullable, so readers must handle absent values; additional is typed Any? and
 * needs a cast before use.
 */
data class UIMatches(
    val additional: Any?,
    val away: UIAway?,
    val competition: UICompetition?,
    val country: UICountry?,
    val dateTime: String?,
    val enabled: Boolean?,
    val group: UIGroup?,
    val hasLineup: Boolean?,
    val hasPredictions: Boolean?,
    val home: UIHome?,
    val id: Int?,
    val minute: Int?,
    val minuteExtra: Int?,
    val odds: List<UIOdd>?,
    val oddsApiId: Int?,
    val referee: UIReferee?,
    val round: Int?,
    val season: UISeason?,
    val seo: UISeo?,
    val sport: String?,
    val stage: UIStage?,
    val status: String?,
    val temperature: Int?
)
