/*
 * Holds contest and event ids, bet text, and an optional tour id that defaults to null.
 */
package ru.syvevo.domain.model.contests

data class UICreteBetRequestModel(
    val contestId : Long,
    val ampEventId : Long,
    val bet : String,
    val tourId : Long? = null
)
