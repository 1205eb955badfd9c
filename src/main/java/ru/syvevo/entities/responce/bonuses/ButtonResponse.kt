/*
 * Holds a button's link, label and promotional text, each optional.
 */
package ru.syvevo.entities.responce.bonuses

data class ButtonResponse(
        val uri: String? = null,
        val text: String? = null,
        val promoText: String? = null
)
