/*
 * Groups result items by category, where a null category has no item and each present item carries
 * its own points and answers.
 */
package ru.syvevo.domain.model.contests

data class UIContestPredictionResultSnapshot(
    val corners: UIContestPredictionResultSnapshotItem? = null,
    val penalty: UIContestPredictionResultSnapshotItem? = null,
    val redCards: UIContestPredictionResultSnapshotItem? = null,
    val exactScore: UIContestPredictionResultSnapshotItem? = null,
    val shotsTarget: UIContestPredictionResultSnapshotItem? = null,
    val yellowCards: UIContestPredictionResultSnapshotItem? = null
)
