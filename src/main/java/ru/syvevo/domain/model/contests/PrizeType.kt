/*
 * Defines two prize kinds, MAIN_PRIZE and DOP_PRIZE, with no extra data.
 */
package ru.syvevo.domain.model.contests

enum class PrizeType {
    MAIN_PRIZE, DOP_PRIZE
}
