/*
 * Holds two version strings, hardUpdate and softUpdate, kept as text rather than parsed numbers.
 */
package ru.syvevo.domain.model.apphosting

data class UIAppVersion(
    val hardUpdate: String,
    val softUpdate: String
)
