/*
 * Describes one category's result: correct and actual strings, with points defaulting to zero.
 */
package ru.syvevo.domain.model.contests

data class UIContestPredictionResultSnapshotItem(
    val correctAnswer: String? = null,
    val points: Int = 0,
    val actual: String? = null
)
