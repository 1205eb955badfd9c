/*
 * Contract for storing the bonus ids the user is interested in.
 */
package ru.syvevo.domain.usecases

interface UpdateUserBonusCashUseCase {
    operator fun invoke(bonusesInterestedIn: List<Long>)
}
