/*
 * Carries slug, advantageId and an optional tourId that defaults to null.
 */
package ru.syvevo.domain.model.contests

data class ContestAdvantageBody(
    val slug: String,
    val advantageId: String,
    val tourId: Long? = null
)
