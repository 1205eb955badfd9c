package ru.syvevo.domain.model.lineups

/**
 * **ru**
 * Простое представление Гола, одного гола!
 */
data class UIFootballSingleScore(
    val name: String,
    val minute: Int,
    val additionalTime: Int?
)
