/*
 * Holds one contest prediction entry as immutable data: the match and its teams, league, scores
 * and form lists, the chosen pick with its payload, and the points, result snapshot and bonus
 * flags tied to it.
 */
package ru.syvevo.domain.model.contests

/**
 * Every property has a default, so an instance can be built with any subset of fields. Text and
 * nested objects default to null, lists to empty, and IDs to zero. The pick is typed Any?, so
 * readers must check its runtime type themselves.
 */
data class UIContestPredictionItem(
    val matchId: Long = 0,
    val sportId: Long = 0,
    val homeTeam: String? = null,
    val awayTeam: String? = null,
    val leagueName: String? = null,
    val leagueCountry: String? = null,
    val slug: String? = null,
    val sportSlug: String? = null,
    val leagueSlug: String? = null,
    val homeLogo: String? = null,
    val awayLogo: String? = null,
    val score: List<Int> = emptyList(),
    val mainTimeScore: List<Int> = emptyList(),
    val homeForm: List<Int> = emptyList(),
    val awayForm: List<Int> = emptyList(),
    val kickoff: String? = null,
    val status: String? = null,
    val state: String? = null,
    val outcome: String? = null,
    val goalOrder: List<String> = emptyList(),
    val tourId: Long? = null,
    val mechanic: String? = null,
    val pick: Any? = null,
    val payload: UIContestPredictionPayload? = null,
    val points: Double? = null,
    val resultSnapshot: UIContestPredictionResultSnapshot? = null,
    val bonusDouble: Boolean = false,
    val bonusOnlyCorrect: Boolean = false,
    val submittedAt: String? = null,
)
