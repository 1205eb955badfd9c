/*
 * Contract for storing an analytics id, returning nothing to the caller.
 */
package ru.syvevo.domain.usecases

interface SetAnalyticsIdUseCase {
    operator fun invoke(id: String): Unit
}
