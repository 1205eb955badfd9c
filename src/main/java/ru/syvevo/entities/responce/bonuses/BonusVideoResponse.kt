/*
 * Holds nullable text, image and uri strings; only text can be reassigned after construction.
 */
package ru.syvevo.entities.responce.bonuses

data class BonusVideoResponse (
    var text: String?,
    val image: String?,
    val uri: String?
)
