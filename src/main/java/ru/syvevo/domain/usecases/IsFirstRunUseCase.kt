/*
 * Contract for a parameterless check, called like a function, that returns a Boolean.
 */
package ru.syvevo.domain.usecases

interface IsFirstRunUseCase {
    operator fun invoke() : Boolean
}
