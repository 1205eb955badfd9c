/*
 * Picks a country code from the first character of a phone number, with no other validation.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

@Factory
class DetermineCountryCodeUseCaseImpl : DetermineCountryCodeUseCase {

    companion object {
        private const val BLR = "BLR"
        private const val RU = "RU"
    }

    override operator fun invoke(phoneNumber: String): String {
        // For example, "79..." gives RU, but "+79..." and an empty string give BLR.
        return when {
            phoneNumber.startsWith("7") -> RU
            else -> BLR
        }
    }
}
