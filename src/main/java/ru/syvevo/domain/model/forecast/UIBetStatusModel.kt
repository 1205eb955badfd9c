/*
 * Declares four bet status values: WINNER, LOSER, RETURN and DEFAULT.
 */
package ru.syvevo.domain.model.forecast

enum class UIBetStatusModel {
    WINNER, LOSER, RETURN, DEFAULT
}
