/*
 * Plain, non-Parcelable video record in which only text can change.
 */
package ru.syvevo.domain.model.bonus

data class UIBonusVideo(
    var text: String,
    val image: String,
    val uri: String
)
