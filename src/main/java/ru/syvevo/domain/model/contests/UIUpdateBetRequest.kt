/*
 * Request model wrapping one non-null bet string.
 */
package ru.syvevo.domain.model.contests

data class UIUpdateBetRequest(
    val bet: String
)
