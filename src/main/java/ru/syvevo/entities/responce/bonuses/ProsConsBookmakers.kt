/*
 * Holds pros and cons as plain strings; either list may be null.
 */
package ru.syvevo.entities.responce.bonuses

data class ProsConsBookmakers(
    val pros: List<String>?,
    val cons: List<String>?
)
