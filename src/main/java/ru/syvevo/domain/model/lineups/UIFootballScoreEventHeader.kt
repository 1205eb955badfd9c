package ru.syvevo.domain.model.lineups

/**
 * **ru**
 *
 * События команд с двух сторон (хозяева и гости).
 *
 * Голы:
 * [home], [away]
 *
 * ЖК + КК:
 * [homeYellowRed], [awayYellowRed]
 *
 * КК:
 * [homeRed], [awayRed]
 */
data class UIFootballScoreEventHeader(
    val home: List<UIFootballScore>? = null,
    val away: List<UIFootballScore>? = null,
    val homeYellowRed: List<UIFootballScore>? = null,
    val awayYellowRed: List<UIFootballScore>? = null,
    val homeRed: List<UIFootballScore>? = null,
    val awayRed: List<UIFootballScore>? = null
)
