package ru.syvevo.domain.model.bonus

/**
 * One line of a bonus's pros or cons.
 */
data class UITextVal(
    val text: String,
)
