/*
 * Pairs a provider id with an rb id that may be null.
 */
package ru.syvevo.domain.model.oddssfp

data class UIExternalRb(
    val providerId: Int,
    val rbId: Int?
)
