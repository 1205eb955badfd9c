/*
 * Maps contest mechanics to integer ids, which differ from the enum's ordinal positions.
 */
package ru.syvevo.domain.model.contests

enum class ContestMechanicalType(val id: Int) {
    REGULAR_CONTEST(1),
    EXACT_SCORE(3),
    W1_X_W2(4),
    WHO_SCORE(8),
    STATISTICS_FORECASTS(5)
}
