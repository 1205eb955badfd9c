/*
 * Maps a phone number string to a country code string.
 */
package ru.syvevo.domain.usecases

interface DetermineCountryCodeUseCase {
    operator fun invoke(phoneNumber: String): String
}
