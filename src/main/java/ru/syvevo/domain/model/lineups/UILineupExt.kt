package ru.syvevo.domain.model.lineups

/**
 * **ru**
 * Попробовать привести класс к классу UILineups
 *
 * Может выдать NULL если не получилось привести класс.
 */
fun UILineupsNew.football() : UILineups? {
    return try {
        // A failed cast throws ClassCastException, caught here, so a wrong subtype returns null
        // instead of crashing.
        this as UILineups
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * **ru**
 * Попробовать привести класс к классу UILineupsHockey
 *
 * Может выдать NULL если не получилось привести класс.
 */
fun UILineupsNew.hockey() : UILineupsHockey? {
    return try {
        this as UILineupsHockey
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
