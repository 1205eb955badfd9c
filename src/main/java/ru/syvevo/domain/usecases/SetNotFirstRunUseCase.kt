/*
 * Contract for a no-argument call that updates the not-first-run flag.
 */
package ru.syvevo.domain.usecases

interface SetNotFirstRunUseCase {
    operator fun invoke()
}
